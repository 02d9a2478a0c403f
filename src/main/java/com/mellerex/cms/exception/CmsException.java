/*
 * Project exception over CRMException that passes a code, a description and optional arguments or
 * a cause to the parent, and reports only the description as its message.
 */
package com.mellerex.cms.exception;

import com.poson.ibsspub.exception.CRMException;

public class CmsException extends CRMException {

	public CmsException(String expCode, String expDesc) {
		super(expCode, expDesc);
	}

	
	public CmsException(String expCode, String expDesc, Object... objs) {
		super(expCode, expDesc, objs);
	}

	
	public CmsException(String expCode, String expDesc, Throwable cause) {
		super(expCode, expDesc, cause);
	}


	@Override
	public String getMessage() {
		return getExpDesc();
	}

}
