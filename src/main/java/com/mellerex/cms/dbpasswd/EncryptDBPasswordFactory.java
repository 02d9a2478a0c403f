/*
 * Spring FactoryBean that hands out, as a singleton String, the text EncryptWorker decodes from
 * the encryptedPasswd property, so other beans receive the decoded password.
 */
package com.mellerex.cms.dbpasswd;

import org.springframework.beans.factory.FactoryBean;

public class EncryptDBPasswordFactory implements FactoryBean{
    
    private String encryptedPasswd;

    public Object getObject() throws Exception {
        return EncryptWorker.getDecodeString(encryptedPasswd);
    }

    public Class getObjectType() {
        return String.class;
    }

    public boolean isSingleton() {
        return true;
    }

    public void setEncryptedPasswd(String encryptedPasswd) {
        this.encryptedPasswd = encryptedPasswd;
    }
}
