/*
 * Compresses and decompresses whole byte arrays in memory with the GZIP and ZIP formats. Each
 * method works on fresh in-memory streams and returns a new array. On any exception it prints the
 * stack trace and returns null, so callers must check for null. The ZIP pair stores the payload as
 * a single entry named "zip".
 */
package com.zenmevan.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 字节数组压缩类
 *
 */
public class CompressUtils
{
	/**
	 * 使用gzip进行压缩
	 */  
	public static byte[] gzipCompress(byte[] params) {
		byte[] data=null;
	    try {
	    	ByteArrayOutputStream out = new ByteArrayOutputStream();
	        GZIPOutputStream gzip = new GZIPOutputStream(out);
	        gzip.write(params);
	        // The trailer must be written before toByteArray copies the buffer, or the copied
	        // bytes would be a truncated stream.
	        gzip.finish();
	        gzip.close();
	        data= out.toByteArray();
	        out.close();
	    } catch (Exception e) { 
	    	e.printStackTrace();
	    } 
	    
	    return data;
	} 

	/**
	 * 使用gzip进行解压缩
	 */  
	public static byte[] gzipDecompress(byte[] compressed){
		byte[] data=null;
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(compressed);
			GZIPInputStream gis = new GZIPInputStream(in);
			byte[] buffer = new byte[1024];
			int count = -1;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads in 1024-byte chunks until the inflater reports end of stream, so output of any
			// size accumulates in out.
			while ((count = gis.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, count);
			} 
			data=out.toByteArray();  
			out.flush();
			out.close();

			gis.close();
			in.close();
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return data;
	}  

	/**
	 * 使用zip进行压缩
	 */
	public static byte[] zipCompress(byte[] params) {  
		byte[] data=null; 
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();  
			ZipOutputStream zip = new ZipOutputStream(bos);  
			ZipEntry entry = new ZipEntry("zip");  
			entry.setSize(params.length); 
			zip.putNextEntry(entry); 
			zip.write(params);
			zip.closeEntry();  

			// Closing writes the central directory, so bos is read only afterwards.
			zip.close();  

			data=bos.toByteArray();
			bos.close();  
		} catch (Exception e) { 
			e.printStackTrace();
		} 

		return data; 
	}  

	/**
	 * 使用zip进行解压缩
	 */  
	public static byte[] zipDecompress(byte[] compressed){  
		byte[] data=null; 
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(compressed);  
			ZipInputStream zip = new ZipInputStream(bis);  
			// Each entry overwrites data, so with several entries only the last entry's bytes are
			// returned; an archive with no entries returns null.
			while (zip.getNextEntry() != null) { 
				byte[] buffer = new byte[1024];  
				int count = -1;  
				ByteArrayOutputStream out = new ByteArrayOutputStream(); 
				while ((count = zip.read(buffer, 0, buffer.length)) != -1) {  
					out.write(buffer, 0, count);  
				}  

				data=out.toByteArray();  
				out.flush();
				out.close();
			}  

			zip.close();  
			bis.close();  
		} catch (Exception e) { 
			e.printStackTrace();
		}  

		return data;
	} 


}
