package com.welsato.h.fission_student.proto;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The create-team request carries its request header under the request key.
 */
public class PB_Fission_StudentTest {

    @Test
    public void theCreateTeamRequestKeepsItsRequestHeader() {
        String json = "{\"BaseReq\":{},\"openId\":\"o1\"}";
        PB_Fission_Student.CreateTemReq req = new Gson().fromJson(json, PB_Fission_Student.CreateTemReq.class);

        assertEquals(json, new Gson().toJson(req));
    }
}
