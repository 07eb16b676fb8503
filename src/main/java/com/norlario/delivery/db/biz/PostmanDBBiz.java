/*
 * Static helpers that keep postman records in the local DBFlow table and turn rows back into
 * PostmanModel objects. save looks up a row by postmanUniqueCode and either updates it in place or
 * inserts a new one, so repeated saves for one code keep a single row. get reads whichever row the
 * query returns first and copies each column into a fresh PostmanModel. delete removes rows by
 * unique code and deleteAll empties the table; both catch exceptions and report them by returning
 * false.
 */
package com.norlario.delivery.db.biz;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.norlario.delivery.db.model.PostmanDBModel;
import com.norlario.delivery.db.model.PostmanDBModel_Table;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

public class PostmanDBBiz {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private PostmanDBBiz() {

    }

    /**
     * Returns false only for a null argument. Otherwise it returns true once the insert or update
     * call has returned, since the results of save() and update() are not checked.
     */
    public static boolean save(PostmanModel postmanModel) {
        boolean isSuccess = false;
        if (postmanModel != null) {
            // Looks for an existing row with the same unique code; querySingle yields null when
            // none matches.
            PostmanDBModel dbModel = new Select().from(PostmanDBModel.class)
                    .where(PostmanDBModel_Table.postmanUniqueCode.eq(postmanModel.getPostmanUniqueCode()))
                    .querySingle();

            if (dbModel == null) {
                dbModel = new PostmanDBModel(postmanModel);
                dbModel.save();
            }
            else {
                // Overwrites every mapped column on the found row but keeps its id, so update()
                // targets that same record.
                dbModel.setValues(postmanModel);
                dbModel.update();
            }
            isSuccess = true;
        }
        return isSuccess;
    }

    public static PostmanModel get() {
        PostmanModel postmanModel = null;
        // There is no where or order clause, so with several stored rows the one returned is not
        // tied to any particular unique code.
        PostmanDBModel dbModel = new Select().from(PostmanDBModel.class).querySingle();
        // Null when the table is empty, in which case the method returns null.
        if (dbModel != null) {
            postmanModel = new PostmanModel();
            postmanModel.setPostmanUniqueCode(dbModel.postmanUniqueCode);
            postmanModel.setPostmanCode(dbModel.postmanCode);
            postmanModel.setPostmanName(dbModel.postmanName);
            postmanModel.setPostmanPhone(dbModel.postmanPhone);
            postmanModel.setPostmanType(dbModel.postmanType);
            postmanModel.setPostmanServiceStatus(dbModel.postmanServiceStatus);
            postmanModel.setPostmanAccountStatus(dbModel.postmanAccountStatus);
            postmanModel.setPostmanCompanyName(dbModel.postmanCompanyName);
            postmanModel.setPostmanIdCard(dbModel.postmanIdCard);
            // The column names differ here: prvnCode and prvnName map to the province accessors.
            postmanModel.setProvinceCode(dbModel.prvnCode);
            postmanModel.setProvinceName(dbModel.prvnName);
            postmanModel.setCityCode(dbModel.cityCode);
            postmanModel.setCityName(dbModel.cityName);
            postmanModel.setDistrictCode(dbModel.districtCode);
            postmanModel.setDistrictName(dbModel.districtName);
            postmanModel.setLoginToken(dbModel.loginToken);
        }
        return postmanModel;
    }

    /**
     * Deletes every row whose unique code matches, and matching nothing is not an error. A null
     * argument throws inside the try and is reported as false.
     */
    public static boolean delete(PostmanModel postmanModel) {
        boolean isSuccess = true;
        try {
            new Delete()
                    .from(PostmanDBModel.class)
                    .where(PostmanDBModel_Table.postmanUniqueCode.eq(postmanModel.getPostmanUniqueCode()))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Removes all rows and returns false only if the delete throws.
     */
    public static boolean deleteAll() {
        boolean isSuccess;
        try {
            new Delete()
                    .from(PostmanDBModel.class)
                    .execute();
            isSuccess = true;
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }
}
