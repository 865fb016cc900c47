package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.amqp.core.AnonymousQueue;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import java.util.ArrayList;
import java.util.List;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Runs the service against this machine's MariaDB (own database), RabbitMQ, the Redis cluster node and the
 * stand-in server that bin/test.sh starts; each test starts from empty tables and an empty stand-in.
 */
@SpringBootTest(properties = {"DB_NAME=${TEST_DB_NAME:remote_consultation_test}",
        "spring.datasource.initialization-mode=always",
        "spring.datasource.schema=classpath:db/schema.sql"})
@AutoConfigureMockMvc
public abstract class JobTestBase {

    // Exchange that pushQueue binds to; it must match the exchange the service publishes to.
    protected static final String PUSH_EXCHANGE = "byh-ehos-pushcenter-node-topic";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected RabbitTemplate rabbitTemplate;

    @Value("${remote.call.address}")
    protected String stubs;

    protected final RestTemplate rest = new RestTemplate();

    @BeforeEach
    void emptyTablesAndStandIn() {
        // SHOW TABLES is MariaDB syntax. TRUNCATE also resets auto-increment counters, so ids
        // start again from 1 in each test.
        for (String table : jdbc.queryForList("SHOW TABLES", String.class)) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
        rest.postForObject(stubs + "stub/reset", null, String.class);
    }

    /** Gives the stand-in server a record, e.g. stub("doctors", doctor). */
    protected void stub(String kind, Object record) {
        // POSTs record to stub/ plus kind; the reply body is read as a String and ignored.
        rest.postForObject(stubs + "stub/" + kind, record, String.class);
    }

    /** What the stand-in server was sent, e.g. sent("sms"). */
    protected JSONArray sent(String kind) {
        // Reads stub/ plus kind and parses the reply as a JSON array.
        return JSON.parseArray(rest.getForObject(stubs + "stub/" + kind, String.class));
    }

    protected JSONObject getJson(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        // params are name-value pairs taken two at a time and stringified, so getJson(url,
        // "viewId", 1) sends viewId=1. An odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    protected JSONObject postParams(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    protected JSONObject postJson(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        MvcResult result = mvc.perform(request).andReturn();
        // The HTTP status is not checked. The body is decoded as UTF-8 so Chinese messages compare
        // correctly.
        return JSON.parseObject(result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A queue bound to the push exchange with every routing key, to read what the service pushes. */
    protected String pushQueue() {
        RabbitAdmin admin = new RabbitAdmin(rabbitTemplate);
        TopicExchange exchange = new TopicExchange(PUSH_EXCHANGE);
        admin.declareExchange(exchange);
        // exclusive but not auto-deleted: received() consumes from it more than once
        Queue queue = new Queue(new AnonymousQueue().getName(), false, true, false);
        admin.declareQueue(queue);
        // Routing key # on a topic exchange matches every key, so every message published to the
        // exchange is copied here. Only messages published after this call arrive, so pushQueue
        // must be called before triggering the service.
        admin.declareBinding(BindingBuilder.bind(queue).to(exchange).with("#"));
        return queue.getName();
    }

    /** The bodies of the messages on a queue, waiting a little for the first. */
    protected List<String> received(String queue) {
        List<String> bodies = new ArrayList<>();
        // Waits up to 3000 ms for the first message, then 200 ms for each next one. The first 200
        // ms gap ends the collection, and messages arriving later stay on the queue. The list is
        // empty when nothing arrives within 3 seconds.
        Object body = rabbitTemplate.receiveAndConvert(queue, 3000);
        while (body != null) {
            bodies.add(body.toString());
            body = rabbitTemplate.receiveAndConvert(queue, 200);
        }
        return bodies;
    }
}
