/*
 * Uploads, downloads and deletes files over FTP with Apache Commons Net; each instance holds one
 * server's address, credentials, remote base directory and transfer mode. Instances are built from
 * CMSConfig properties, either as a single preview server per type and system or as a numbered
 * list of publish servers, with passwords decoded through DbPasswdConsole. Every transfer opens
 * its own connection through getConnect and closes it in a finally block through disConnect. The
 * static upload sends a local file to the preview server first and then to each publish server in
 * order, stopping at the first failure.
 */
package com.mellerex.cms.ftp;

import com.mellerex.cms.dbpasswd.DbPasswdConsole;
import com.mellerex.cms.exception.CmsException;
import com.mellerex.cms.util.CMSConfig;
import com.mellerex.cms.util.ResourceUtils;
import com.poson.ibsspub.util.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtils {

	/**
	 * Splits remote names into a directory part and a file part at the last occurrence.
	 */
	private static final String SEPARATOR = "/";
	
	private String ip;
	private int port;
	private String user;
	private String password;
	private String remote;
	/**
	 * Kept as text: only "false" in any case selects active mode; null or any other value gives
	 * passive mode.
	 */
	private String passive;
	
	public FtpUtils(){}
	
	/**
	 * Keys are built as type.system plus a suffix, e.g. type "preview" and system "s1" read
	 * preview.s1.server. A remote of "/www" becomes "/www/". Port defaults to FTP.DEFAULT_PORT and
	 * passive to "true".
	 */
	public FtpUtils(String type,String system){
		String pre = type+"."+system;
		this.ip = CMSConfig.getProperty(pre+".server");
		this.user = CMSConfig.getProperty(pre+".username");
		this.password = DbPasswdConsole.decode(CMSConfig.getProperty(pre+".password"));
		this.remote = CMSConfig.getProperty(pre+".remote");
		if( this.remote!=null && this.remote.charAt(this.remote.length()-1)!='/'){
			this.remote = this.remote + "/" ;
		}
		this.port = CMSConfig.getIntProperty(pre+".port", FTP.DEFAULT_PORT);
		this.passive = CMSConfig.getProperty(pre+".passive", "true");
	}
	
	/**
	 * The count comes from publish.<system>.count whatever the type, while each server's keys
	 * carry the type prefix and a suffix from 1 to count, e.g. publish.s1.server1. A missing count
	 * gives an empty list.
	 */
	public static List<FtpUtils> getPublishFtp(String type,String system){
		List<FtpUtils> list = new ArrayList<FtpUtils>();
		
		String pre = type+"."+system;
		
		int count = CMSConfig.getIntProperty("publish."+system+".count", 0);
		
		for(int i=0;i!=count;i++){
			FtpUtils fu = new FtpUtils();
			fu.setIp(CMSConfig.getProperty(pre+".server"+(i+1)));
			fu.setUser(CMSConfig.getProperty(pre+".username"+(i+1)));
			fu.setPassword(DbPasswdConsole.decode(CMSConfig.getProperty(pre+".password"+(i+1))));
			fu.setRemote(CMSConfig.getProperty(pre+".remote"+(i+1)));
			if( fu.getRemote()!=null && fu.getRemote().charAt(fu.getRemote().length()-1)!='/'){
				fu.setRemote(fu.getRemote() + "/");
			}
			fu.setPort(CMSConfig.getIntProperty(pre+".port"+(i+1), FTP.DEFAULT_PORT));
			fu.setPassive(CMSConfig.getProperty(pre+".passive"+(i+1), "true"));
			
			list.add(fu);
		}
		
		return list;
	}
	
	
	/**
	 * Same as getPublishFtp, but reads global keys such as publish.count and publish.server1 with
	 * no system part.
	 */
	public static List<FtpUtils> getPublishFtps(){
		List<FtpUtils> list = new ArrayList<FtpUtils>();
		
		int count = CMSConfig.getIntProperty("publish.count", 0);
		
		for(int i=0;i!=count;i++){
			FtpUtils fu = new FtpUtils();
			fu.setIp(CMSConfig.getProperty("publish.server"+(i+1)));
			fu.setUser(CMSConfig.getProperty("publish.username"+(i+1)));
			fu.setPassword(DbPasswdConsole.decode(CMSConfig.getProperty("publish.password"+(i+1))));
			fu.setRemote(CMSConfig.getProperty("publish.remote"+(i+1)));
			if( fu.getRemote()!=null && fu.getRemote().charAt(fu.getRemote().length()-1)!='/'){
				fu.setRemote(fu.getRemote() + "/");
			}
			fu.setPort(CMSConfig.getIntProperty("publish.port"+(i+1), FTP.DEFAULT_PORT));
			fu.setPassive(CMSConfig.getProperty("publish.passive"+(i+1), "true"));
			list.add(fu);
		}
		
		return list;
	}
	
	/**
	 * Returns false on blank arguments, a missing local file or the first failed upload. A
	 * CmsException from a failed connection is not caught here. With no publish servers, the
	 * result is the preview upload's.
	 */
	public static boolean upload(String systemId,String remotefilename,String file){
		if( StringHelper.isBlank(systemId)||StringHelper.isBlank(remotefilename)||StringHelper.isBlank(file)){
			return false;
		}
		boolean isSuccess = false;
		FtpUtils fu = new FtpUtils("preview", systemId);
		InputStream input = null;
		try {
			input = new FileInputStream(file);
			isSuccess = fu.upload(remotefilename, input);
			if( !isSuccess){
				return false;
			}
			List<FtpUtils> pubFtpList = FtpUtils.getPublishFtp("publish", systemId);
			for(int i=0;i!=pubFtpList.size();i++){
				// uploadFile closes the stream it is given, so the file is reopened for each
				// publish server.
				ResourceUtils.close(input);
				input = new FileInputStream(file);
				isSuccess = pubFtpList.get(i).upload(remotefilename, input);
				if( !isSuccess){
					return false;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}finally{
			ResourceUtils.close(input);
		}
		return isSuccess;
	}
	
	/**
	 * Splits at the last "/": "a/b/c.html" stores c.html under remote + "a/b", and a name with no
	 * slash goes straight into remote.
	 */
	public boolean upload(String remotefilename,InputStream input){
		int index = remotefilename.lastIndexOf(SEPARATOR);
		if( index!=-1){
			return uploadFile(this.remote+remotefilename.substring(0,index), remotefilename.substring(index+SEPARATOR.length()),input);
		}
		return uploadFile(this.remote,remotefilename,input);
	}
	
	/**
	 * Uses the same split as upload; returns the temp file, or null when the directory or the
	 * remote file is missing.
	 */
	public File download(String remotefilename){
		int index = remotefilename.lastIndexOf(SEPARATOR);
		if( index!=-1){
			return downloadFile(this.remote+remotefilename.substring(0,index), remotefilename.substring(index+SEPARATOR.length()));
		}
		return downloadFile(this.remote,remotefilename);
	}
	
	/**
	 * Writes into a new temp file and returns it. Returns null when the directory or the file is
	 * missing, and throws CmsException when the transfer fails.
	 */
	private File downloadFile(String remotepath,String remotefilename){
		// If getConnect throws, this unconnected client is still what finally passes to
		// disConnect, which then does nothing.
		FTPClient ftp = new FTPClient();
		File file = null;
		FileOutputStream out = null;
		try{
			ftp = getConnect();
			String home = ftp.printWorkingDirectory();

			// changeWorkingDirectory serves as the existence check and leaves the session in that
			// directory, so the session goes back to home before a relative path is used again.
			if(isNotExistDirectory(ftp,remotepath)){
				return null;
			}
			ftp.changeWorkingDirectory(home);
			
			String absolutePath = getAbsoluteFileName(remotepath,remotefilename);
			// The prefix is the current time in milliseconds; an empty suffix leaves the name
			// without an extension. The file is not deleted here once it is returned.
			file= File.createTempFile(System.currentTimeMillis()+"", "");
			out = new FileOutputStream(file);
			if(!ftp.retrieveFile(absolutePath, out)){
				// The stream is closed before the partial file is deleted.
				ResourceUtils.close(out);
				file.delete();
				return null;
			}
		}catch(IOException e){
			throw new CmsException("-1", "FTP下载失败:"+remotepath+" "+remotefilename, e);
		}finally{
			ResourceUtils.close(out);
			disConnect(ftp);
		}
		return file;
	}
	/**
	 * The path is used as given, not prefixed with remote. Any failure, including a failed
	 * connection, is printed and yields false.
	 */
	public boolean deleteFile(String path) {
		FTPClient ftp = new FTPClient();
		try {
			ftp = getConnect();
			return ftp.deleteFile(path);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			disConnect(ftp);
		}
		return false;
	}
	
	/**
	 * The input stream is closed in every case. An IOException yields false, while a CmsException
	 * from connecting or from a missing directory propagates.
	 */
	private boolean uploadFile(String remotepath,String remotefilename,InputStream input){
		boolean success = false;
		FTPClient ftp = new FTPClient();
		try{
			ftp = getConnect();
			String home = ftp.printWorkingDirectory();
			
			// A directory is created only when it is missing. If creation fails, CmsException is
			// raised. The check moves the session, so it goes back to home before storing.
			if( isNotExistDirectory(ftp,remotepath) && !makeDirectory(ftp, remotepath)){
				throw new CmsException("-1", remotepath+" not exists or not permission");
			}
			ftp.changeWorkingDirectory(home);
			
			String absolutePath = getAbsoluteFileName(remotepath,remotefilename);
			success = ftp.storeFile(absolutePath, input);
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			ResourceUtils.close(input);
			disConnect(ftp);
		}
		return success;
	}
	
	/**
	 * Joins with exactly one slash: ("/a/", "x") and ("/a", "x") both give "/a/x".
	 */
	private String getAbsoluteFileName(String path,String filename){
		String absolute = "";
		if( path.substring(path.length()-1, path.length()).equals("/")){
			absolute = path+filename;
		}else{
			absolute = path+SEPARATOR+filename;
		}
		return absolute;
	}

	/**
	 * An IOException is treated as a missing directory.
	 */
	private boolean isNotExistDirectory(FTPClient ftp,String path){
		try {
			return !ftp.changeWorkingDirectory(path);
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		}
	}
	
	/**
	 * Builds each prefix from the root and creates those that are missing; "www/a" checks "/www"
	 * and then "/www/a". It stops with false at the first failed creation, and otherwise returns
	 * the last creation's result, which is false if nothing needed creating.
	 */
	private boolean makeDirectory(FTPClient ftp,String path){
		try {
			String[] dirs = path.split(SEPARATOR);
			String dir = "";
			boolean result = false;
			for (String d : dirs) {
				dir = dir+SEPARATOR+d;
				if( isNotExistDirectory(ftp, dir)){
					result = ftp.makeDirectory(dir);
					if( !result){
						return result;
					}
				}
			}
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	private FTPClient getConnect() {
		FTPClient ftp = new FTPClient();
		try{
			ftp.connect(ip,port);
			ftp.login(user, password);
			// 设置二进制传输
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// The reply code checked belongs to the last command sent, setFileType, so the login
			// result is not tested separately.
			int reply = ftp.getReplyCode();
			if(!FTPReply.isPositiveCompletion(reply)){
				ftp.disconnect();
				throw new Exception("连接ftp失败，用户名密码不正确。server["+ip+"] username["+user+"]");
			}
			if("false".equalsIgnoreCase(passive)){
				ftp.enterLocalActiveMode();
			}else{
				ftp.enterLocalPassiveMode();
			}
			return ftp;
		}catch(Exception ex){
			disConnect(ftp);
			// Every failure, including the bad-reply case above, is rethrown as CmsException with
			// the address and user after the client is disconnected.
			throw new CmsException("-1", "FTP建立连接失败:ip="+ip+" port="+port+" user="+user, ex);
		}
	}
	
	private void disConnect(FTPClient ftp){
		// Does nothing when not connected. Disconnects even when logout throws; the error is only
		// printed.
		if(ftp.isConnected()){
			try{
				try{
					ftp.logout();
				}finally{
					ftp.disconnect();
				}
			}catch(IOException io){
				io.printStackTrace();
			}
		}
	}


	public String getIp() {
		return ip;
	}


	public void setIp(String ip) {
		this.ip = ip;
	}


	public int getPort() {
		return port;
	}


	public void setPort(int port) {
		this.port = port;
	}


	public String getUser() {
		return user;
	}


	public void setUser(String user) {
		this.user = user;
	}


	public String getPassword() {
		return password;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public String getRemote() {
		return remote;
	}


	/**
	 * Unlike the two-argument constructor, this adds no trailing slash; the publish factories
	 * append it themselves.
	 */
	public void setRemote(String remote) {
		this.remote = remote;
	}


	public String getPassive() {
		return passive;
	}


	public void setPassive(String passive) {
		this.passive = passive;
	}
	
}
