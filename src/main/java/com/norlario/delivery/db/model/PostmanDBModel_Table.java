/*
 * Maps each column of the PostmanDBModel table to a typed DBFlow Property, so queries can be built
 * against the table and column names can be turned back into properties. getAllColumnProperties
 * gives all seventeen columns at once, while getProperty, and the PROPERTY_CONVERTER that wraps
 * it, resolve a single column from its name. The field list, the array and the switch cases name
 * the same columns, so a column added to one must be added to the other two.
 */
package com.norlario.delivery.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PostmanDBModel_Table {
    /**
     * Each property is bound to PostmanDBModel and a column name, and the generic type sets which
     * Java type conditions on that column take.
     */
    public static final Property<Long> id = new Property<Long>(PostmanDBModel.class, "id");

    public static final Property<String> postmanUniqueCode = new Property<String>(
            PostmanDBModel.class, "postmanUniqueCode");

    public static final Property<String> postmanCode = new Property<String>(
            PostmanDBModel.class, "postmanCode");

    public static final Property<String> postmanName = new Property<String>(
            PostmanDBModel.class, "postmanName");

    public static final Property<String> postmanPhone = new Property<String>(
            PostmanDBModel.class, "postmanPhone");

    /**
     * This column and the two status columns are stored as Byte, so conditions on them take Byte
     * values, not int.
     */
    public static final Property<Byte> postmanType = new Property<Byte>(
            PostmanDBModel.class, "postmanType");

    public static final Property<Byte> postmanServiceStatus = new Property<Byte>(
            PostmanDBModel.class, "postmanServiceStatus");

    public static final Property<Byte> postmanAccountStatus = new Property<Byte>(
            PostmanDBModel.class, "postmanAccountStatus");

    public static final Property<String> postmanCompanyName = new Property<String>(
            PostmanDBModel.class, "postmanCompanyName");

    public static final Property<String> postmanIdCard = new Property<String>(
            PostmanDBModel.class, "postmanIdCard");

    public static final Property<String> prvnCode = new Property<String>(PostmanDBModel.class, "prvnCode");

    public static final Property<String> prvnName = new Property<String>(PostmanDBModel.class, "prvnName");

    public static final Property<String> cityCode = new Property<String>(PostmanDBModel.class, "cityCode");

    public static final Property<String> cityName = new Property<String>(PostmanDBModel.class, "cityName");

    public static final Property<String> districtCode = new Property<String>(PostmanDBModel.class, "districtCode");

    public static final Property<String> districtName = new Property<String>(PostmanDBModel.class, "districtName");
    public static final Property<String> loginToken = new Property<String>(PostmanDBModel.class, "loginToken");

    /**
     * Builds a new array on each call, so a caller may change it without affecting others; the
     * order matches the field declarations, starting with id and ending with loginToken.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{
                id, postmanUniqueCode, postmanCode, postmanName,
                postmanPhone, postmanType,postmanServiceStatus,postmanAccountStatus, postmanCompanyName, postmanIdCard,
                prvnCode, prvnName, cityCode, cityName, districtCode,
                districtName,loginToken
        };
    }

    /**
     * Lets BaseContentProvider turn column names from a request into properties; an unknown name
     * throws the same exception getProperty throws.
     */
    public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static BaseProperty getProperty(String columnName) {
        // Adds backticks when they are missing, so both cityName and `cityName` reach the same
        // case below; this is why every case label carries backticks.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        // A string switch matches exactly and by case, so CityName or a name with extra spaces
        // falls through to the default branch.
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`postmanUniqueCode`": {
                return postmanUniqueCode;
            }
            case "`postmanCode`": {
                return postmanCode;
            }
            case "`postmanName`": {
                return postmanName;
            }
            case "`postmanPhone`": {
                return postmanPhone;
            }
            case "`postmanType`": {
                return postmanType;
            }
            case "`postmanServiceStatus`": {
                return postmanServiceStatus;
            }
            case "`postmanAccountStatus`": {
                return postmanAccountStatus;
            }
            case "`postmanCompanyName`": {
                return postmanCompanyName;
            }
            case "`postmanIdCard`": {
                return postmanIdCard;
            }
            case "`prvnCode`": {
                return prvnCode;
            }
            case "`prvnName`": {
                return prvnName;
            }
            case "`cityCode`": {
                return cityCode;
            }
            case "`cityName`": {
                return cityName;
            }
            case "`districtCode`": {
                return districtCode;
            }
            case "`districtName`": {
                return districtName;
            }
            case "`loginToken`": {
                return loginToken;
            }
            // Any name not listed, including a column of another table, ends here with an
            // exception instead of a null result.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
