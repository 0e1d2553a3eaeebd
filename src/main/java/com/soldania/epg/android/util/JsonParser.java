/*
 * Builds the object through the public no-argument constructor, then sets each public, non-static,
 * non-final field, inherited ones included, from the key of the same name. Any failure, such as a
 * missing constructor or a number field holding text, becomes a RuntimeException.
 */
package com.soldania.epg.android.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * Fills the public fields of a new T from the same-named keys of a JSON object. Keys that are
 * absent or JSON null leave the field at its default.
 */
public class JsonParser<T> {

	public T parse(JSONObject json, Class<T> clazz) {
		try {
			T item = clazz.newInstance();
			for (Field field : clazz.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
						|| json.isNull(field.getName())) {
					continue;
				}
				Object value = json.get(field.getName());
				Class<?> type = field.getType();
				if (type == String.class) {
					// A String field takes the text of any value, so the number 5 becomes "5" and
					// a nested object its JSON text.
					field.set(item, String.valueOf(value));
				} else if (type == int.class || type == Integer.class) {
					// getInt takes numbers and numeric strings: "12" gives 12, and 12.7 is cut to
					// 12.
					field.set(item, json.getInt(field.getName()));
				} else if (type == long.class || type == Long.class) {
					field.set(item, json.getLong(field.getName()));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(item, json.getBoolean(field.getName()));
				} else if (type == double.class || type == Double.class) {
					field.set(item, json.getDouble(field.getName()));
				} else if (type == float.class || type == Float.class) {
					field.set(item, (float) json.getDouble(field.getName()));
				} else if (type.isInstance(value)) {
					field.set(item, value);
				}
			}
			return item;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
