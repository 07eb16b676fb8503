/*
 * Declares a single operation that returns the latest app version information and may throw any
 * checked exception.
 */
package com.jalnedex.o2o.delivery.api.service.apps;

import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;

/**
 * APP应用管理业务接口
 */
public interface AppManagerService {
    String __PARANAMER_DATA = "";

    /**
     * 查询最新APP版本信息
     * @return
     * @throws Exception
     */
    public AppVersionModel queryAppVersionInfo() throws Exception;
}
