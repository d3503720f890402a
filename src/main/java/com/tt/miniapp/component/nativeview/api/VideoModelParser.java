package com.tt.miniapp.component.nativeview.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reads the script's video options into a VideoModelWrap and writes one back as JSON. Each key is
 * the field's name; a key that is present sets the field's has* flag where the model has one, so
 * that false or 0 can be told apart from absent. Absent keys keep the model's defaults.
 */
public class VideoModelParser {
    private final JSONObject json;

    public VideoModelParser(JSONObject json) {
        this.json = json;
    }

    public VideoModelParser(VideoModelWrap model) {
        this.json = write(model);
    }

    public VideoModelWrap parse() {
        VideoModelWrap model = new VideoModelWrap();
        for (Field field : fields()) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(model, json.optInt(name, field.getInt(model)));
                } else if (type == boolean.class) {
                    field.setBoolean(model, json.optBoolean(name, field.getBoolean(model)));
                } else if (type == String.class) {
                    field.set(model, json.isNull(name) ? null : json.optString(name));
                } else if (type == VideoPosition.class) {
                    JSONObject position = json.optJSONObject(name);
                    if (position == null) {
                        continue;
                    }
                    VideoPosition videoPosition = new VideoPosition();
                    videoPosition.left = position.optInt("left");
                    videoPosition.top = position.optInt("top");
                    videoPosition.width = position.optInt("width");
                    videoPosition.height = position.optInt("height");
                    field.set(model, videoPosition);
                }
                markPresent(model, name);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return model;
    }

    /** The model with the defaults where the JSON gives no value. */
    public VideoModelWrap data() {
        return parse();
    }

    public JSONObject toJson() {
        return json;
    }

    private static void markPresent(VideoModelWrap model, String name) throws IllegalAccessException {
        Field flag = flagOf(name);
        if (flag != null) {
            flag.setBoolean(model, true);
        }
    }

    /** The has* flag that tells whether the field was given, or null where it has none. */
    private static Field flagOf(String name) {
        try {
            Field flag = VideoModelWrap.class.getField("has" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            return flag.getType() == boolean.class ? flag : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static JSONObject write(VideoModelWrap model) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields()) {
                // the flags are written as the presence of their fields' keys
                Field flag = flagOf(field.getName());
                if (field.getName().startsWith("has") || (flag != null && !flag.getBoolean(model))) {
                    continue;
                }
                Object value = field.get(model);
                if (value instanceof VideoPosition) {
                    VideoPosition position = (VideoPosition) value;
                    value = new JSONObject().put("left", position.left).put("top", position.top)
                            .put("width", position.width).put("height", position.height);
                }
                if (value != null) {
                    json.put(field.getName(), value);
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Field[] fields() {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Field field : VideoModelWrap.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }
}
