/*
 * Command-line entry that prints EncryptWorker's encoded form of the first argument, or its
 * decoded form when a second argument equals "decode" in any case; decode gives other classes the
 * same decoding.
 */
package com.mellerex.cms.dbpasswd;

import com.poson.ibsspub.util.StringHelper;

public class DbPasswdConsole {
    
    public static void main(String[] args) {
    	if( args==null || args.length<=0 || StringHelper.isBlank(args[0])){
    		System.out.println("请输入参数");
    		return;
    	}
    	if( args.length==1){
    		System.out.println(EncryptWorker.getEncodeString(args[0]));
    		return;
    	}
    	if ("decode".equalsIgnoreCase(args[1])) {
    		System.out.println(EncryptWorker.getDecodeString(args[0]));
		}
    }

    public static String decode(String text){
    	return EncryptWorker.getDecodeString(text);
    }
}
