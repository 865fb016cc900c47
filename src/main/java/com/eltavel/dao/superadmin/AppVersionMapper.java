package com.eltavel.dao.superadmin;

import com.eltavel.pojo.entity.superadmin.AppVersionEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @Description: TODO(APP版本mapper类)
*/
@Mapper
public interface AppVersionMapper {
   /**
    * @Title: getLatestByPlatform
    * @Description: TODO(平台获取最新版本)
    */
    AppVersionEntity getLatestByPlatform(String platform);

    /**
     * @Title: getAppVersionByName
     * @Description: TODO(平台获取不同类型app的最新版本)
     */
    AppVersionEntity getAppVersionByName(String name);

    /**
     * @Title: insertAppVersion
     * @Description: TODO(新增一条APP版本)
     */
    int insertAppVersion(AppVersionEntity appVersionEntiy);

    /**
     * @Title: updateAppVersion
     * @Description: TODO(修改一条APP版本)
     */
    int updateAppVersion(AppVersionEntity appVersionEntiy);

    /**
     * @Title: deleteAppVersionById
     * @Description: TODO(根据id删除app版本并发布与不发布)
     */
    int deleteAppVersionById(@Param("id") Long id,@Param("isOnLine") Integer isOnLine);

}
