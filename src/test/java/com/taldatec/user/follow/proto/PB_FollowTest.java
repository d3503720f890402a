/*
 * Uses reflection to check that the public baseReq field of two follow request messages, in both
 * proto packages, has the BaseReq type from the matching comm_base package.
 */
package com.taldatec.user.follow.proto;

import static org.junit.Assert.assertEquals;

import com.taldatec.user.comm_base.proto.PB_Base;

import org.junit.Test;

/**
 * The follow messages' request header: a request carries a BaseReq, not a BaseResp.
 */
public class PB_FollowTest {

    @Test
    public void theClassmateListRequestCarriesARequestHeader() throws Exception {
        // getField sees only public fields and throws NoSuchFieldException when the field is
        // absent, which also fails the test.
        assertEquals(PB_Base.BaseReq.class, PB_Follow.GetClassmateListReq.class.getField("baseReq").getType());
        assertEquals(com.welsato.h.comm_base.proto.PB_Base.BaseReq.class,
                com.welsato.h.follow.proto.PB_Follow.GetClassmateListReq.class.getField("baseReq").getType());
    }

    @Test
    public void theInviteClassmateRequestCarriesARequestHeader() throws Exception {
        assertEquals(PB_Base.BaseReq.class, PB_Follow.InviteClassmateReq.class.getField("baseReq").getType());
        assertEquals(com.welsato.h.comm_base.proto.PB_Base.BaseReq.class,
                com.welsato.h.follow.proto.PB_Follow.InviteClassmateReq.class.getField("baseReq").getType());
    }
}
