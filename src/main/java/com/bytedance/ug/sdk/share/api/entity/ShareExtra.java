/*
 * Holds eight independent, untyped extra values, one per share target or panel. Each is set and
 * read through a plain getter and setter pair, with no checks, copying or shared logic between
 * them.
 */
package com.bytedance.ug.sdk.share.api.entity;

public class ShareExtra {

    /**
     * Every field starts as null and is typed Object, so a reader must cast to whatever type the
     * writer stored; a wrong cast fails with ClassCastException at the reader.
     */
    private Object mDYExtra;
    private Object mWXExtra;
    private Object mTiktokExtra;
    private Object mAppExtra;
    private Object mWBExtra;
    private Object mQQExtra;
    private Object mImagePanelExtra;
    private Object mSystemExtra;

    /**
     * Returns null until setDYExtra has been called, as every getter here does for its own field.
     */
    public Object getDYExtra() {
        return mDYExtra;
    }

    /**
     * Accepts null and overwrites any earlier value without touching the other fields.
     */
    public void setDYExtra(Object mDYExtra) {
        this.mDYExtra = mDYExtra;
    }

    public Object getWXExtra() {
        return mWXExtra;
    }

    public void setWXExtra(Object mWXExtra) {
        this.mWXExtra = mWXExtra;
    }

    public Object getTiktokExtra() {
        return mTiktokExtra;
    }

    public void setTiktokExtra(Object mTiktokExtra) {
        this.mTiktokExtra = mTiktokExtra;
    }

    public Object getAppExtra() {
        return mAppExtra;
    }

    public void setAppExtra(Object mAppExtra) {
        this.mAppExtra = mAppExtra;
    }

    public Object getWBExtra() {
        return mWBExtra;
    }

    public void setWBExtra(Object mWBExtra) {
        this.mWBExtra = mWBExtra;
    }

    public Object getQQExtra() {
        return mQQExtra;
    }

    public void setQQExtra(Object mQQExtra) {
        this.mQQExtra = mQQExtra;
    }

    public Object getImagePanelExtra() {
        return mImagePanelExtra;
    }

    public void setImagePanelExtra(Object mImagePanelExtra) {
        this.mImagePanelExtra = mImagePanelExtra;
    }

    public Object getSystemExtra() {
        return mSystemExtra;
    }

    /**
     * Nothing here is synchronized or volatile, so a value set on one thread has no visibility
     * guarantee on another.
     */
    public void setSystemExtra(Object mSystemExtra) {
        this.mSystemExtra = mSystemExtra;
    }
}
