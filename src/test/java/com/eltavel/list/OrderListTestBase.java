package com.eltavel.list;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.eltavel.JobTestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders written straight into the table, and the ids a list answers.
 */
abstract class OrderListTestBase extends JobTestBase {

    /** Inserts an order from column, value pairs and answers its id. */
    protected long order(Object... columnsAndValues) {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] values = new Object[columnsAndValues.length / 2];
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            columns.append(i == 0 ? "" : ", ").append(columnsAndValues[i]);
            marks.append(i == 0 ? "?" : ", ?");
            values[i / 2] = columnsAndValues[i + 1];
        }
        jdbc.update("INSERT INTO consultation (" + columns + ") VALUES (" + marks + ")", values);
        return jdbc.queryForObject("SELECT MAX(id) FROM consultation", Long.class);
    }

    protected void stub(String kind, String json) {
        stub(kind, JSON.parseObject(json));
    }

    /** The values of key in each row, in order; none for no rows. */
    protected static List<Long> ids(JSONArray rows, String key) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ids.add(rows.getJSONObject(i).getLong(key));
        }
        return ids;
    }
}
