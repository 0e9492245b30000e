/*
 * String-to-string configuration store backed by a HashMap, with typed getters that parse the
 * stored text on every call. The map constructor copies each entry through put, so later changes
 * to the source map do not show up here. A missing key gives null from every getter, while a
 * present but malformed number throws the parse method's NumberFormatException.
 */
package com.zendalia.service.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @Package: com.zendalia.service.entity
 */
public class SDKParams {

    private Map<String, String> configs;

    public SDKParams(){
        configs = new HashMap<String, String>();
    }

    public SDKParams(Map<String,String> cfgs){
        this();
        if (cfgs != null) {
            Iterator<String> iterator = cfgs.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                put(key,cfgs.get(key));
            }
        }
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public void put(String key,String value) {
        configs.put(key, value);
    }


    public String getString(String key) {
        // A key stored with a null value also yields null.
        if(!configs.containsKey(key))
            return null;

        return configs.get(key);
    }

    public Integer getInt(String key) {
        String val = getString(key);

        // Example: a value of "42" gives 42, while "4.2" or "abc" throws NumberFormatException.
        return val == null ? null : Integer.parseInt(val);
    }

    public Float getFloat(String key) {
        String val = getString(key);

        return val == null ? null : Float.parseFloat(val);
    }

    public Double getDouble(String key) {
        String val = getString(key);

        return val == null ? null : Double.parseDouble(val);
    }

    public Long getLong(String key) {
        String val = getString(key);

        return val == null ? null : Long.parseLong(val);
    }

    public Boolean getBoolean(String key) {
        String val = getString(key);

        // Boolean.parseBoolean gives true only for "true" in any letter case; any other text gives
        // false rather than throwing.
        return val == null ? null : Boolean.parseBoolean(val);
    }

    public Short getShort(String key) {
        String val = getString(key);

        return val == null ? null : Short.parseShort(val);
    }

    public Byte getByte(String key) {
        String val = getString(key);

        return val == null ? null : Byte.parseByte(val);
    }

    @Override
    public String toString() {
        // Writes one key=value line per entry, in HashMap iteration order, which is unspecified.
        StringBuilder buf = new StringBuilder();
        Iterator<String> iterator = configs.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            buf.append(key)
                    .append("=")
                    .append(configs.get(key))
                    .append("\n");
        }
        return buf.toString();
    }
}
