/*
 * Returns the system configuration text for the network element named by the parameter. When
 * dynamicsPath/<param>/<configFileName> exists, both settings coming from config section 501, its
 * lines are returned; otherwise the TlSystemConfigNodeBLL bean builds the XML from the parameter
 * and an empty second argument. A null parameter, a path leaving dynamicsPath, or any exception
 * gives an empty string.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.common.common.util.ConfigHelper;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.business.ITlSystemconfigNodeBLL;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetSystemConfigCommand implements ICommand<String> {
	 private static final String DEFAULT_ENCODING = "UTF-8";
	@Override
	public String execute(String param) throws Exception {
		try {
			if(param==null) {
				return "";
			}else {
				ITlSystemconfigNodeBLL iTlSystemconfigNodeBLL=(ITlSystemconfigNodeBLL)AppContextHelp.getBean("TlSystemConfigNodeBLL");
				String dynamicsPath= ConfigHelper.getValueByArgs("501", "networkElement","dynamicsPath");
				String configFileName=ConfigHelper.getValueByArgs("501", "networkElement","configFileName");
				String filepath=dynamicsPath+"/"+param+"/"+configFileName;
				File f=new File(filepath);
				if(!isInsideBase(dynamicsPath, f)) {
					return "";
				}
				if(f.exists()) {
					 BufferedReader inStream = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)));				
					 String sysconfig="";
					 String str;
				      // readLine strips line endings and each line is rejoined with \n, so a file
				      // with \r\n endings comes back with \n only.
				      while ((str = inStream.readLine()) != null) {
				    	  sysconfig+=str+"\n";
				      }
				      inStream.close();
		              return sysconfig;
				}else {
					return iTlSystemconfigNodeBLL.getSystemConfigXmlStr(param,"");	
				}
			}
		}catch(Exception e) {
			return "";
		}
	}
	/**
	 * Canonical paths resolve .. segments; the added separator keeps a directory such as base-old
	 * from counting as inside base.
	 */
	private static boolean isInsideBase(String base, File f) throws IOException {
		String basePath = new File(base + "/").getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return f.getCanonicalPath().startsWith(basePath);
	}
}
