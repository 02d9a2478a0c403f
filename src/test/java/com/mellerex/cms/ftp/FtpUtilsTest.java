/*
 * Runs FtpUtils against two embedded Apache FtpServer instances, one for preview and one for
 * publishing, bound to the local machine. Each server's port, user and password come from the same
 * CMSConfig keys that FtpUtils reads. Each server writes into its own temporary home folder, so a
 * test checks an upload by reading the file straight from disk. Both servers start once before all
 * tests and stop after them, so files left by one test stay visible to the next.
 */
package com.mellerex.cms.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mellerex.cms.dbpasswd.DbPasswdConsole;
import com.mellerex.cms.exception.CmsException;
import com.mellerex.cms.util.CMSConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FtpUtils 对 context.properties 中配置的两台本机FTP服务器(Apache FtpServer)
 */
public class FtpUtilsTest {

    private static File previewHome;
    private static File publishHome;
    private static FtpServer previewServer;
    private static FtpServer publishServer;

    @BeforeClass
    public static void startServers() throws Exception {
        previewHome = Files.createTempDirectory("preview").toFile();
        publishHome = Files.createTempDirectory("publish").toFile();
        // The publish server uses the keys with suffix 1, the first publish server in the
        // settings.
        previewServer = startServer("preview.cms.port", "preview.cms.username", "preview.cms.password", previewHome);
        publishServer = startServer("publish.cms.port1", "publish.cms.username1", "publish.cms.password1", publishHome);
    }

    private static FtpServer startServer(String port, String user, String password, File home) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // The listening port and the port FtpUtils connects to come from one config key, so they
        // always match.
        listener.setPort(CMSConfig.getIntProperty(port));
        factory.addListener("default", listener.createListener());
        BaseUser account = new BaseUser();
        account.setName(CMSConfig.getProperty(user));
        // The config holds the password in encoded form, so it is decoded before the account is
        // saved.
        account.setPassword(DbPasswdConsole.decode(CMSConfig.getProperty(password)));
        account.setHomeDirectory(home.getAbsolutePath());
        // WritePermission lets the account create folders, store files and delete them; without it
        // the account is read-only and the upload and delete tests fail.
        account.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(account);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }

    @AfterClass
    public static void stopServers() {
        previewServer.stop();
        publishServer.stop();
    }

    private static File tempFile(String text) throws Exception {
        // createTempFile picks a unique name, so repeated calls in one test never clash.
        File file = File.createTempFile("page", ".html");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void uploadLandsOnPreviewAndEachPublishServerMakingFolders() throws Exception {
        File page = tempFile("<p>新闻</p>");
        // The static upload is expected to place the file under the area folder in both the
        // preview and the publish tree, creating the nested folders of the path that do not exist
        // yet.
        assertTrue(FtpUtils.upload("cms", "news/2026/a.html", page.getPath()));
        byte[] expected = Files.readAllBytes(page.toPath());
        assertArrayEquals(expected, Files.readAllBytes(new File(previewHome, "cms/preview/news/2026/a.html").toPath()));
        assertArrayEquals(expected, Files.readAllBytes(new File(publishHome, "cms/publish/news/2026/a.html").toPath()));
    }

    @Test
    public void uploadWithBlankArgumentsGivesFalse() throws Exception {
        // A blank area, a blank remote path or a null local file each give false rather than an
        // exception.
        assertFalse(FtpUtils.upload("", "a.html", tempFile("x").getPath()));
        assertFalse(FtpUtils.upload("cms", " ", tempFile("x").getPath()));
        assertFalse(FtpUtils.upload("cms", "a.html", null));
    }

    @Test
    public void wrongPasswordEndsInCmsException() {
        FtpUtils ftp = new FtpUtils("preview", "cms");
        // Only the password differs from the working settings, so login fails. Both upload and
        // download are expected to throw CmsException with a message starting with the
        // connection-failure text.
        ftp.setPassword("wrong");
        try {
            ftp.upload("b.html", new ByteArrayInputStream(new byte[] { 1 }));
            fail();
        }
        catch (CmsException e) {
            assertTrue(e.getMessage().startsWith("FTP建立连接失败"));
        }
        try {
            ftp.download("b.html");
            fail();
        }
        catch (CmsException e) {
            assertTrue(e.getMessage().startsWith("FTP建立连接失败"));
        }
    }

    @Test
    public void downloadGivesTheBytesAndDeleteRemovesTheFile() throws Exception {
        FtpUtils ftp = new FtpUtils("preview", "cms");
        byte[] bytes = "下载".getBytes(StandardCharsets.UTF_8);
        assertTrue(ftp.upload("c.html", new ByteArrayInputStream(bytes)));

        // download gives a local copy of the remote file, and null when the remote file does not
        // exist.
        File copy = ftp.download("c.html");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertNull(ftp.download("missing.html"));

        // deleteFile takes an absolute remote path and reports false once the file is already
        // gone.
        assertTrue(ftp.deleteFile("/cms/preview/c.html"));
        assertFalse(new File(previewHome, "cms/preview/c.html").exists());
        assertFalse(ftp.deleteFile("/cms/preview/c.html"));
    }

    @Test
    public void relativeRemoteFolderThatExistsIsUsedOnce() throws Exception {
        // Creating the folder first checks that an existing remote path without a leading slash is
        // entered once. It must not be nested again as cms/preview/cms/preview.
        new File(previewHome, "cms/preview").mkdirs();
        FtpUtils ftp = new FtpUtils("preview", "cms");
        ftp.setRemote("cms/preview/");
        byte[] bytes = { 1, 2 };
        assertTrue(ftp.upload("d.html", new ByteArrayInputStream(bytes)));
        assertArrayEquals(bytes, Files.readAllBytes(new File(previewHome, "cms/preview/d.html").toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(ftp.download("d.html").toPath()));
    }

    @Test
    public void publishServersComeFromTheSettings() {
        List<FtpUtils> global = FtpUtils.getPublishFtps();
        List<FtpUtils> cms = FtpUtils.getPublishFtp("publish", "cms");
        // With one publish server in the settings, both the global list and the list for area cms
        // hold one entry built from the same keys. The remote folder is the area followed by
        // publish.
        assertEquals(1, global.size());
        assertEquals(1, cms.size());
        for (FtpUtils ftp : new FtpUtils[] { global.get(0), cms.get(0) }) {
            assertEquals("127.0.0.1", ftp.getIp());
            assertEquals(2122, ftp.getPort());
            assertEquals("pub", ftp.getUser());
            assertEquals("pub456", ftp.getPassword());
            assertEquals("/cms/publish/", ftp.getRemote());
        }
    }
}
