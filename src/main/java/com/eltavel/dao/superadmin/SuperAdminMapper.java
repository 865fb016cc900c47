package com.eltavel.dao.superadmin;

import com.eltavel.pojo.entity.superadmin.SuperAdminUserEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @Description: TODO(超级管理员Mapper)
*/
@Mapper
public interface SuperAdminMapper {

	/**
	 * @Title: selectByLoginName 
	 * @Description: TODO(登录名查找超级管理员)
	 */
	SuperAdminUserEntity selectByLoginName(String loginName);

	/**
	 * @Title: selectById 
	 * @Description: TODO(根据主键查找超级管理员)
	 */
	SuperAdminUserEntity selectById(Long userId);

	/**
	 * @Title: updateByIdSelective 
	 * @Description: TODO(根据主键修改超级管理员)
	 */
	int updateByIdSelective(SuperAdminUserEntity sau);
	
	/**
	 * @Title: insert 
	 * @Description: TODO(插入一个超级管理员)
	 */
	int insert(SuperAdminUserEntity sau);
	/**
	 * @Title: insertSelective 
	 * @Description: TODO(插入一个超级管理员)
	 */
    int insertSelective(SuperAdminUserEntity sau);

	/**
	 * @Title updateToken 
	 * @Description TODO(更新最近的账户token)
	 */
	Integer updateToken(@Param("loginName") String loginName, @Param("token") String token);

	/**
	 * @Title deleteById 
	 * @Description TODO(根据超过管理员id删除账户信息) 
	 */
	int deleteById(Long userId);

	/**
	 * @Title selectByMobileNumber 
	 * @Description TODO(根据手机号码查找账户信息) 
	 */
	SuperAdminUserEntity selectByMobileNumber(String mobileNumber);

	/**
	 * @Title updateStatusById 
	 * @Description TODO(禁用与启用账户)
	 */
	void updateStatusById(@Param("status") Integer status, @Param("id") Long id);

}
