/*
 * Publishes push notifications through RabbitMQ. Each method turns its payload into JSON with
 * fastjson and sends it to an exchange named from the lower-cased app code plus a fixed suffix.
 * The routing key picks the channel: app pushes by user id, or web pushes. Send failures are
 * caught and printed, so callers never see them.
 */
package com.eltavel.util;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.pojo.bo.GoEasyPushDataBo;
import com.eltavel.pojo.bo.YouMengPushDataBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * @Description 推送消息工具类
 **/
@Service
public class PushInfoManagerUtils {

	private static final Logger log = LoggerFactory.getLogger(PushInfoManagerUtils.class);


   /**
    * Injected by Spring; if the class is built outside the container this stays null, and every
    * send then fails inside the catch.
    */
   @Autowired
   RabbitTemplate rabbitTemplate;
	/**
	 * 功能描述: APP--自动推送
	 * @Param: [appCode, youMengPushDataBo]
	 */
	public void youmengPushDataByUserId(String appCode, YouMengPushDataBo youMengPushDataBo){

		// Runs before the try, so a null payload throws to the caller instead of being swallowed.
		log.info("=====根据userId推送APP消息====内容是:"+youMengPushDataBo.toString());
		try {
			//1.交换机名称以平台标识为前缀 2.发送的推送消息内容
            rabbitTemplate.convertAndSend(appCode.toLowerCase()+"-"+"ehos-pushcenter-node-topic", "push.msg.umeng.userid", JSONObject.toJSONString(youMengPushDataBo));
			// Reached only when convertAndSend returns without throwing.
			log.info("===APP根据userId推送消息成功========");
		}catch (Exception e){
			e.printStackTrace();
		}
	}



	/**
	 * 功能描述: WEB--自动推送
	 * @Param: [appCode, goEasyPushDataBo]
	 */
	public void goEasyPushData(String appCode, GoEasyPushDataBo  goEasyPushDataBo){

		log.info("=====根据userId推送web端消息====内容是:"+goEasyPushDataBo.toString());
		try {
            // Same exchange as the app push; only the routing key differs.
            rabbitTemplate.convertAndSend(appCode.toLowerCase()+"-"+"ehos-pushcenter-node-topic", "push.msg.goeasy", JSONObject.toJSONString( goEasyPushDataBo));
			log.info("=====根据userId推送web端消息成功=====");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
