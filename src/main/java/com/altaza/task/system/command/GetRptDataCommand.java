/*
 * Exports report rows for the listed module ids into tab-separated text files below rptdataPath.
 * For each module it counts the rows, queries them in rounds of at most queryMaxNum, and splits
 * each round across files of at most fileMaxLength lines. Each file is written under a .tmp name
 * and renamed once closed; then the module and seq id of its last row are merged into seqMap and
 * saved to tempCountFilePath. Each round's query is given the seq id read back from that file, or
 * 0 when none is recorded.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.common.common.util.ConfigHelper;
import com.altaza.common.common.util.DateFormat;
import com.altaza.common.common.util.FileOperate;
import com.altaza.common.common.util.NumberFormatUtil;
import com.altaza.common.common.util.StringFormat;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.business.ITlRptDataBLL;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.springframework.util.StringUtils;

/** 
 * 取回执和下行短信任务 
 */
public class GetRptDataCommand implements ICommand<String> {
	private final String prefixname="repush_report";  //重推生成文件前文件名前缀
	private final String fileMaxLength=ConfigHelper.getValueByArgs("501","rptdataPath", "fileMaxLength"); //文件最大记录
	private String time=ConfigHelper.getValueByArgs("501","rptdataPath", "time");
	private final String queryMaxNum=ConfigHelper.getValueByArgs("501","rptdataPath", "queryMaxNum"); //单次查询最大数量
	/**
	 * Holds one moduleid,seqid line per module and is rewritten in full after each output file.
	 */
	private String tempCountFilePath=ConfigHelper.getValueByArgs("501","rptdataPath", "tempCountFilePath"); //已处理序号记录文件
	private String rptdataPath=ConfigHelper.getValueByArgs("501","rptdataPath", "rptdataPath");
	/**
	 * Maps module id to last saved seq id; reads of a non-empty tempCountFilePath merge into it
	 * rather than replace it.
	 */
	private Map<String, String> seqMap=new HashMap<String, String>();
	@Override
	public String execute(String param) throws Exception {
		try {
			// Form is dir,module1,module2,...: "nodeA,101,102" writes files for modules 101 and
			// 102 into rptdataPath/nodeA. A null or blank parameter does nothing and returns true.
			if(param!=null&&StringUtils.hasText(param)) {
				String[] params=param.split(",");
					String filepath=rptdataPath+"/"+params[0];
					File f=new File(filepath);
					// Rejects a directory name resolving outside rptdataPath, such as one with ..
					// segments.
					if(!isInsideBase(rptdataPath, f)) {
						return "false";
					}
					if(!f.exists()){
						f.mkdirs();
					}
					createRptDataFileByModuleId(params,filepath,time);
			}
		}catch(Exception e) {
			// Any failure, including a non-numeric size setting, returns false; files already
			// renamed and seq ids already saved remain.
			return "false";
		}
		return "true";
	}
	/**
	 * The separator appended to the canonical base stops a sibling directory whose name merely
	 * starts with the base name from passing.
	 */
	private static boolean isInsideBase(String base, File f) throws IOException {
		String basePath = new File(base + "/").getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return f.getCanonicalPath().startsWith(basePath);
	}
	private void createRptDataFileByModuleId(String[] params,String dirPath,String time)throws Exception{
		for(int j=1;j<params.length;j++) { //多个账户查询
			String moduleid=params[j];
			ITlRptDataBLL irptbll=(ITlRptDataBLL)AppContextHelp.getBean("TlRptDataBLL");
		 	// Runs once per module id, before its count query, on the directory named by
		 	// params[0].
		 	delTmpFile(params[0]); //清除临时文件
		 	int totalcount=irptbll.queryRptDataTotalCount(moduleid, time);
			double tcount=1;
			// Round count is fixed from this first count: 2500 rows with queryMaxNum 1000 gives
			// ceil(2.5) = 3 rounds; 1000 or fewer gives 1.
			if(totalcount>Integer.parseInt(queryMaxNum)) {
				tcount=Math.ceil(totalcount/Double.parseDouble(queryMaxNum));
			}
			    SimpleDateFormat sdf= new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
				System.out.println("处理开始moduleid...："+moduleid+" 时间:"+sdf.format(new Date()) );
			for(int l=0;l<tcount;l++) {	//循环查询
			 	// The seq id is reread from tempCountFilePath each round, so it holds the value
			 	// saved after the previous round's last file.
			 	List<?> list= irptbll.queryRptDataByNodeID(moduleid, time, getSeqIdByFile(moduleid),queryMaxNum);
				if(list.size()>0) {
					double count=1;
					if(list.size()>Integer.parseInt(fileMaxLength)) {
						// 1000 rows with fileMaxLength 300 gives ceil(3.33) = 4 files holding rows
						// 0-299, 300-599, 600-899 and 900-999, the bound check below ending the
						// last one at list.size().
						count=Math.ceil((list.size()/Double.parseDouble(fileMaxLength)));
					}
					 String currSeqInfo = "0,0"; 
					for(int k=0;k<count;k++) {
						String filepath=genNewFilenameByIndex((k+1),dirPath); //生成文件并打开文件流
						BufferedWriter outStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath)));
						 try {
							for(int i=k*Integer.parseInt(fileMaxLength);i<(k+1)*Integer.parseInt(fileMaxLength);i++) {
								 if(i<list.size()) {
									Map<String,String> map=(Map<String, String>)list.get(i);							
									mapEmptyFilter(map); //空值过滤
									String strOneLine=getOneRecordByMap(map); //转成每行格式
									// trim drops the tab left after the last column, so a line
									// holds 18 columns separated by 17 tabs.
									outStream.write(strOneLine.trim());
									outStream.write("\r\n");
									outStream.flush();
									currSeqInfo = getCurrSeqInfoByDb(map);
								 }
							 }
							 outStream.close();
						}catch(Exception ex) {
							outStream.close();
							throw ex;
						}
						FileOperate fileOperate =new FileOperate();		
						// A write failure leaves a .tmp file, cleared by delTmpFile on the next
						// run, and no seq id saved for its rows.
						fileOperate.FileRename(filepath, ".tmp", ""); //去除后缀
	                    setSeqIdToFile(currSeqInfo); //记录最大值
					}
				}
				list.clear();
			}
				SimpleDateFormat sdf1= new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		 		System.out.println("处理结束moduleid...："+moduleid+" 时间:"+sdf1.format(new Date()) );
		}
	}
	private void delTmpFile(String nodeid) {
		//^^^^^开始删除临时文件^^^^===============/////////////////
		File dataFileDir = new File(rptdataPath +"/"+nodeid );
		File[] errdatafiles = dataFileDir.listFiles();
		// Needs the directory to exist, which execute ensures, since listFiles returns null
		// otherwise; the .tmp match ignores case, and zero-length files of any name are deleted
		// too.
		if(errdatafiles.length>0) {
			for(File f:errdatafiles) { 
				if(f.getName().toLowerCase().endsWith(".tmp") || f.length()==0) {
					f.delete();	
				}
			}
		}
	}  
	/**
	 * Returns an empty string when either column is absent, which setSeqIdToFile then skips.
	 */
	private String getCurrSeqInfoByDb(Map map)
	{
	    if (map.get("NUMSEQID") != null && map.get("NUMMODULEID") != null)
	    {
	        return map.get("NUMMODULEID").toString() + "," + map.get("NUMSEQID").toString();
	    }
	    return "";
	}
	private String genSeqIdByModuleID(String moduleid) {
		if(seqMap.containsKey(moduleid)) {
			return seqMap.get(moduleid);
		}else {
			return "0";
		}
	}
	
	 private void dealSeqMap(String seqInfo)
     {
	     // Splits on commas: the first field is the key and the second the value; a line with no
	     // comma throws.
	     if (!seqInfo.isEmpty())
	     {
	         String[] info = seqInfo.split(",");
	         seqMap.put(info[0], info[1]);
	     }
     }
	private String getSeqIdByFile(String moduleid) throws Exception {
		File f=new File(tempCountFilePath);
		// A missing or empty file has length 0 and clears seqMap, so every module starts again
		// from seq id 0.
		if(f.length()>0) {
		    BufferedReader inStream = new BufferedReader(new InputStreamReader(new FileInputStream(tempCountFilePath), "UTF-8"));
		    try {
		        String strSeqInfo = null;
		        while ((strSeqInfo = inStream.readLine()) != null)
		        {
		        	dealSeqMap(strSeqInfo);
		        }
		    } finally {
		        inStream.close();
		    }
		}else {
			seqMap.clear();
		}
		
		return genSeqIdByModuleID(moduleid);
	}
	private void setSeqIdToFile(String currSeqInfo) throws Exception {
		if(!currSeqInfo.isEmpty()) {
			dealSeqMap(currSeqInfo);
		    BufferedWriter outStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempCountFilePath)));
	        try {
	        	 Set entries = seqMap.entrySet();
	    	       if(entries != null) {
	    	         Iterator iterator = entries.iterator();
	    	         while(iterator.hasNext()) {
	    	            Entry entry = (Entry)iterator.next();
	    	            outStream.write(entry.getKey().toString()+","+entry.getValue().toString());
	    	            outStream.write("\r\n");
						outStream.flush();
	    	         }
	    	       }
					outStream.close();
				} catch (Exception e) {
					outStream.close();
					throw e;
				}
		}
	}
	/**
	 * 按序号生成临时数据文件
	 * @param dirPath 目录
	 */
	private String genNewFilenameByIndex(int curIndex,String dirPath)throws Exception {
		// Index 3 gives repush_report_<date>_0003_<random>.txt.tmp; the index restarts at 1 every
		// round and every module, so date and index can repeat and only the random part differs.
		String newFileName = StringFormat.format("{0}_{1}_{2}_{3}.txt.tmp", new Object[]{prefixname, DateFormat.dateFormat(new java.util.Date(),"yyyyMMddhh"),
						leftPad(curIndex, 4, '0' ), NumberFormatUtil.getRandom(4)});
	 	String filepath=dirPath+"/"+newFileName;
	 	File uf=new File(filepath);
	 	if(!uf.exists()) {
	 		uf.createNewFile();
	 	}
		return filepath;
	}
	  /**
	   * Replaces null and empty values with the text "null", which is what those columns show in
	   * the output line; absent keys are not added.
	   */
	  private void mapEmptyFilter (Map map){ 
          Set entries = map.entrySet();  
             if(entries != null) {  
               Iterator iterator = entries.iterator();  
                while(iterator.hasNext()) {  
                  Entry entry = (Entry)iterator.next();  
               if (entry.getValue()==null) { 
                     map.put(entry.getKey().toString(),"null");
               }else{
            	   if (entry.getValue().toString().isEmpty()){
            		   map.put(entry.getKey().toString(),"null");
            	   }
               }
             }
           } 
         }
    
    /**
     * Joins 18 columns in fixed order with a tab after each; every listed column must be present
     * in the row map.
     */
    private String getOneRecordByMap(Map map) {
		String strOneLine="";
	    String[] record = {map.get("NUMSRCSEQID").toString(),
	        	map.get("NUMSYSSEQID").toString(),
	        	map.get("NUMSRCCLIENTID").toString(),
	        	map.get("NUMDESTCLIENTID").toString(),
	        	map.get("NUMOPERATORID").toString(),
	        	map.get("VC2REPORTERRORCODE").toString(),
	        	map.get("DATRECVTIME").toString(),
	        	map.get("VC2DESTMOBILE").toString(),
	        	map.get("NUMPKNUMBER").toString(),
	        	map.get("NUMPKTOTAL").toString(),
	        	map.get("VC2MSGID").toString(),
	        	map.get("NUMREPORTSTATUS").toString(),
	        	map.get("NUMMESSAGEFORMAT").toString(),
	        	map.get("VC2MESSAGECONTENT").toString(),
	        	map.get("VC2RESERVE1").toString(),
	        	map.get("VC2RESPERRORCODE").toString(),                 	
	        	map.get("NUMRESPONSESTATUS").toString(),
	        	map.get("NUMMODULEID").toString()
	        };
		for(String str:record) {
			strOneLine+=str+"\t";
		}
		return strOneLine;
	}
		 /**
		  * leftPad(7, 4, '0') builds "0000", keeps its first 3 characters and appends "7", giving
		  * "0007"; a value wider than number, such as 12345, gives an empty string.
		  */
		 private static String leftPad(int value, int number, char c) {

		        String s = "";

		        String temp = Integer.toString(value);

		        if (temp.length() > number) {
		            return s;
		        }
		        else {
		        	for (int i = 0; i < number; i++) {
		                s += c;
		            }

		            s = s.substring(0, number - temp.length()) + temp;

		            return s;
		        }
		    }
}
