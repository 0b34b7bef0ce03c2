package com.callalia.yuandiyoupin.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class GsonUtil {

    /**
     * 解析json字符串（对象）
     * @param jsonData json格式的字符串
     * @param type 返回类型的class
     * @param <T> 根据传入的type指定返回的类型
     * @return 一个bean
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        // Gson returns null for null or empty input instead of throwing.
        Gson gson = new Gson();
        return gson.fromJson(jsonData, type);
    }

    /**
     * 解析jsonArrar字符串（数组）
     * @param json 格式的字符串
     * @param clazz clazz 返回的泛型类型
     * @param <T> 根据传入的type指定返回的类型
     * @return  数组，指定数据类型
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(String json, Class<T> clazz) {
        // A TypeToken is needed because erasure hides the element type. The array is first read as
        // raw JsonObjects, then each one is mapped to clazz. json must be an array whose elements
        // are objects.
        Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
        //使用Gson将原来json字符串解析为一个jsonObject的json对象列表
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        //建立一个接收指定类型对象的列表，即我们最终需要的对象列表
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            //使用Gson将原来的json字符串解析称一个具体的JavaBean对象
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }
    /**
     * 解析JsonArray数组字符串（数组）
     * @param result 返回的是JSONObject对象
     * @param clazz 返回的泛型类型
     * @param <T> 根据传入的type指定返回的类型
     * @return 数组，指定数据类型
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(JSONObject result, Class<T> clazz) {
        // Uses "result" as the key.
        return pareseJsonArrayWithGson(result,"result", clazz);

    }
    /**
     * 解析JsonArray数组字符串（数组）
     * @param result 返回的是JSONObject对象
     * @param clazz 返回的泛型类型
     * @param key key
     * @param <T> 根据传入的type指定返回的类型
     * @return 数组，指定数据类型
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(JSONObject result,String key, Class<T> clazz) {
        // Same as the overload above, but with a caller-chosen key.
        return pareseJsonArrayWithGson(result, key, clazz);

    }

    /**
     * 解析JsonArray数组字符串（数组）
     * @param result 返回的是JSONObject对象
     * @param clazz 返回的泛型类型
     * @param key key
     * @param <T> 根据传入的type指定返回的类型
     * @return 数组，指定数据类型
     */
    private static <T> ArrayList<T> pareseJsonArrayWithGson(JSONObject result,String key, Class<T> clazz) {
            // 指定参数进行解析
            // 1.先将整个字符串转换为JsonArray数组
            // 2.遍历每一个JsonArray数组中的JsonObject对象，并将其转换为具体的JavaBean对象
            // 3.最后将JavaBean对象存放入一个ArrayList列表
            Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
            //使用Gson将原来json字符串解析为一个jsonObject的json对象列表
            ArrayList<JsonObject> jsonObjects = new Gson().fromJson(result.optString(key), type);
            //建立一个接收指定类型对象的列表，即我们最终需要的对象列表
            ArrayList<T> arrayList = new ArrayList<>();
            if (jsonObjects == null) return arrayList;
            for (JsonObject jsonObject : jsonObjects) {
                //使用Gson将原来的json字符串解析称一个具体的JavaBean对象
                arrayList.add(new Gson().fromJson(jsonObject, clazz));
            }
            return arrayList;

    }

}
