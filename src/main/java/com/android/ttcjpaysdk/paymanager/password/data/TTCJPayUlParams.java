package com.android.ttcjpaysdk.paymanager.password.data;

import java.io.Serializable;

/**
 * The union-login parameters that the password screens hand on through their intents.
 */
public class TTCJPayUlParams implements Serializable {
}
