package com.eltavel.service.superadmin;

/**
 * Super administrator operations. logout ends the login identified by openId.
 */
public interface SuperAdminService {

    /***
     * @Description 退出
     * @param openId
     * @return void
     **/
    void logout(String openId);

}
