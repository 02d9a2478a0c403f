/*
 * Tests the password console and the Spring factory bean against EncryptWorker. The console helper
 * swaps System.out for a UTF-8 buffer, runs the console's main and returns the trimmed output. It
 * restores the real stream even when main throws.
 */
package com.mellerex.cms.dbpasswd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;

public class DbPasswdTest {

    private static String console(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            DbPasswdConsole.main(args);
        }
        finally {
            System.setOut(out);
        }
        return bytes.toString("UTF-8").trim();
    }

    @Test
    public void consoleEncodesAndDecodesAPassword() throws Exception {
        // A single argument encodes. Adding DECODE turns the text back, and any other second word
        // prints nothing.
        String encoded = console("数据库Pass1");
        assertNotEquals("数据库Pass1", encoded);
        assertEquals("数据库Pass1", console(encoded, "DECODE"));
        assertEquals("", console(encoded, "other"));
    }

    @Test
    public void consoleAsksForAnArgument() throws Exception {
        assertEquals("请输入参数", console());
        // A whitespace-only argument counts as missing.
        assertEquals("请输入参数", console(" "));
    }

    @Test
    public void factoryBeanGivesTheDecodedPassword() {
        DefaultListableBeanFactory factory = new DefaultListableBeanFactory();
        RootBeanDefinition definition = new RootBeanDefinition(EncryptDBPasswordFactory.class);
        // The property is given encrypted text, and the bean is expected to resolve to the plain
        // password as a String.
        definition.getPropertyValues().add("encryptedPasswd", EncryptWorker.getEncodeString("secret"));
        factory.registerBeanDefinition("dbPassword", definition);
        assertEquals("secret", factory.getBean("dbPassword", String.class));
    }
}
