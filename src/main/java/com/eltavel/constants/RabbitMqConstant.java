/*
 * RabbitMQ exchange names, routing keys and a queue name used for pushing messages and syncing
 * video. GOEASY_EXCHANGE_NAME holds the same string as TOPIC_EXCHANGE_NAME, so both name one
 * exchange. The Shang Rao and byh exchanges each have their own names.
 */
package com.eltavel.constants;

public class RabbitMqConstant {

    //rabbitmq服务的订阅模式交换机名称
    public final static String TOPIC_EXCHANGE_NAME = "ehos-pushcenter-node-topic" ;

    //goeasy推送交换机
    public final static String GOEASY_EXCHANGE_NAME = "ehos-pushcenter-node-topic";

    //byh推送交换机
    public final static String BYH_EXCHANGE_NAME = "byh-ehos-pushcenter-node-topic";

    //上饶项目专用
    public final static String SHANG_RAO_EXCHANGE_NAME = "srcityys-ehos-pushcenter-node-topic";

    //视频同步交互器
    public final static String TOPIC_VIDEO_EXCHANGE_NAME = "ehos-video-topic";

    //视频路由key
    public final static String VIDEO_ROUTER_KEY = "video.trtc" ;

    //队列
    public static final String VIDEO_QUEUE_NAME = "video.queue";

    //UMENG 路由key
    public final static String UMENG_ROUTER_KEY_USERID = "push.msg.umeng.userid" ;

    //goeasy消息推送
    public final static String GOEASY_ROUTER_KEY = "push.msg.goeasy" ;



}
