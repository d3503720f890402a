/*
 * Builds a profit reminder popup model from a JSON object through the static fromJson factory.
 * Each field is read with an opt default, so an absent key becomes false, zero or an empty string
 * instead of throwing. The "key" string is matched against the ProfitType keys to choose a type,
 * and the whole input is kept as rawJson.
 */
package com.bytedance.ug.sdk.luckycat.impl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 收益提醒弹窗数据
 */
public class ProfitRemindModel {

    @NonNull
    private String rawJson;//原始json字符串
    //是否应该弹窗
    private boolean shouldPopUp;
    // 第一行文字
    @NonNull
    private String firstLine;
    // 第二行文字
    @NonNull
    private String secondLine;
    //下次拉取弹窗信息的时间
    private long nextTs;
    @NonNull
    private String friendUrl;
    private double cash;
    @NonNull
    private String buttonText;
    //背景图URL
    @NonNull
    private String bgImgUrl;

    /**
     * Each constant holds the exact value of the "key" field that fromJson compares against,
     * case-sensitively; for example "pop_up_invite_bonus" maps to INVITE_BONUS.
     */
    public enum ProfitType{
        APPRENTICE("pop_up_apprentice"),
        INVITE_BONUS("pop_up_invite_bonus")
        ;

        ProfitType(String key){
            this.key = key;
        }

        public String key;
    }

    /**
     * Stays null when the payload's key matches no constant, including when the key is absent.
     */
    @Nullable
    private ProfitType profitType;

    /**
     * 获取下次拉取弹窗信息的时间
     * @return 时间
     */
    public long getNextTs() {
        return nextTs;
    }

    @Nullable
    public static ProfitRemindModel fromJson(JSONObject jsonObject){
        ProfitRemindModel model;
        if(jsonObject == null){
            return null;
        }
        try {
            model = new ProfitRemindModel();
            model.shouldPopUp = jsonObject.optBoolean("should_pop_up", false);
            model.firstLine = jsonObject.optString("first_line", "");
            model.secondLine = jsonObject.optString("second_line", "");
            model.nextTs = jsonObject.optLong("next_ts", 0);
            model.friendUrl = jsonObject.optString("friend_url", "");
            model.cash = jsonObject.optDouble("cash", 0);
            model.buttonText = jsonObject.optString("button_text", "");
            model.bgImgUrl = jsonObject.optString("bg_img_url", "");
            String key = jsonObject.optString("key", "");
            model.rawJson = jsonObject.toString();

            if(ProfitType.APPRENTICE.key.equals(key)){
                model.profitType = ProfitType.APPRENTICE;
            }else if(ProfitType.INVITE_BONUS.key.equals(key)){
                model.profitType = ProfitType.INVITE_BONUS;
            }else{
                model.profitType = null;
            }

        }catch (Throwable throwable){
            model = null;
        }
        return model;
    }
}
