/*
 * Holds two nested classes, Message and Code, that declare no members.
 */
package com.bytedance.bdp.bdpplatform.consts;

public class Error {

    public static class Message {

    }

    public static class Code {


    }

}
