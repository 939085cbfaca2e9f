package com.mirovio.xdt.modle;

/**
 * Adds nothing to BaseBean; a response parsed into it keeps only the inherited fields.
 */
public class CheckPhoneBean extends BaseBean {
}
