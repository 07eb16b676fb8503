/*
 * DBFlow table row holding one postman's profile, location and login token. It is filled from a
 * PostmanModel through setValues and read back field by field in PostmanDBBiz.get.
 */
package com.norlario.delivery.db.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.norlario.delivery.db.AppDataBase;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

@Table(database = AppDataBase.class, name = "PostmanDBModel")
public class PostmanDBModel extends BaseModel {

    /**
     * Row key that SQLite assigns on insert and that the adapter writes back into this field; it
     * is null until the first save.
     */
    @PrimaryKey(autoincrement = true)
    public Long id;

    // 快递员唯一号
    @Column
    public String postmanUniqueCode;

    @Column
    public String postmanCode;

    //快递员姓名
    @Column
    public String postmanName;

    //快递员手机号
    @Column
    public String postmanPhone;

    //快递员类型
    @Column
    public Byte postmanType;

    //快递员服务状态
    @Column
    public Byte postmanServiceStatus;

    //快递员账户状态
    @Column
    public Byte postmanAccountStatus;

    //快递业务员隶属的公司名称
    @Column
    public String postmanCompanyName;

    //快递员身份证
    @Column
    public String postmanIdCard;

    //省Code
    @Column
    public String prvnCode;

    //省名称
    @Column
    public String prvnName;

    //市Code
    @Column
    public String cityCode;

    @Column
    public String cityName;

    @Column
    public String districtCode;

    @Column
    public String districtName;

    //登录token
    @Column
    public String loginToken;

    /**
     * No-argument constructor that the adapter's newInstance uses, leaving every field null.
     */
    public PostmanDBModel() {
    }

    /**
     * A null model leaves every field null, the unique code included.
     */
    public PostmanDBModel(PostmanModel postmanModel) {
        if (postmanModel != null) {
            setValues(postmanModel);
        }
    }

    /**
     * Copies all sixteen mapped values but never touches id, so calling it on a loaded row keeps
     * that row's key. The argument must not be null.
     */
    public void setValues(PostmanModel postmanModel) {
        postmanUniqueCode = postmanModel.getPostmanUniqueCode();
        postmanCode = postmanModel.getPostmanCode();
        postmanName = postmanModel.getPostmanName();
        postmanPhone = postmanModel.getPostmanPhone();
        postmanType = postmanModel.getPostmanType();
        postmanServiceStatus = postmanModel.getPostmanServiceStatus();
        postmanAccountStatus = postmanModel.getPostmanAccountStatus();
        postmanCompanyName = postmanModel.getPostmanCompanyName();
        postmanIdCard = postmanModel.getPostmanIdCard();
        // Province values go into the columns with the prvn prefix.
        prvnCode = postmanModel.getProvinceCode();
        prvnName = postmanModel.getProvinceName();
        cityCode = postmanModel.getCityCode();
        cityName = postmanModel.getCityName();
        districtCode = postmanModel.getDistrictCode();
        districtName = postmanModel.getDistrictName();
        loginToken = postmanModel.getLoginToken();
    }

}
