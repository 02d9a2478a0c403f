package com.poson.ibsspub.exception;

import java.text.MessageFormat;

/**
 * 替身(stand-in)：厂商公共库 ibsspub 的CRM异常，非受检异常，消息为 "[expCode] expDesc"。
 */
public class CRMException extends RuntimeException {

    private final String expDesc;

    public CRMException(String expCode, String expDesc) {
        super("[" + expCode + "] " + expDesc);
        this.expDesc = expDesc;
    }

    /**
     * objs 依次填入 expDesc 中的 {0}、{1}…
     */
    public CRMException(String expCode, String expDesc, Object... objs) {
        this(expCode, MessageFormat.format(expDesc, objs));
    }

    public CRMException(String expCode, String expDesc, Throwable cause) {
        this(expCode, expDesc);
        initCause(cause);
    }

    public String getExpDesc() {
        return expDesc;
    }
}
