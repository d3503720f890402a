/*
 * Holder for error-code constants that currently declares no members.
 */
package com.bytedance.morpheus.core.constant;

public class MorpheusErrorCode {
}
