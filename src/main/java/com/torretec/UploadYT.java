/*
 * Uploads a local file as the body of an authenticated HTTP PUT request and reports the outcome to
 * JavaScript through a React Native callback. The callback receives either the server's response
 * message or the text of any exception thrown along the way.
 */
package com.torretec;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UploadYT extends ReactContextBaseJavaModule{
    
    public UploadYT(ReactApplicationContext reactContext){
        super(reactContext);
    }
    
    @Override
    public String getName(){
        // JavaScript code finds this module among the native modules under this name.
        return "UploadYT";
    }

    /**
     * JavaScript can call this method. The bearer token and a video content type are set before
     * connect, because request properties cannot be changed once the connection is open.
     */
    @ReactMethod
    public void sendMsg(String LocationURL, String AccessToken, String FilePath, Callback callback) {
        try{
            
            File file = new File(FilePath); 
            URL url = new URL(LocationURL);
            
            URLConnection urlconnection = url.openConnection();
            urlconnection.setDoOutput(true);
            urlconnection.setDoInput(true);
            if(urlconnection instanceof HttpURLConnection){
                ((HttpURLConnection) urlconnection).setRequestMethod("PUT");
                ((HttpURLConnection) urlconnection).setRequestProperty("Authorization", "Bearer " + AccessToken);
                ((HttpURLConnection) urlconnection).setRequestProperty("Content-type", "video/*");
                ((HttpURLConnection) urlconnection).connect(); 
            }

            BufferedOutputStream bos = new BufferedOutputStream(urlconnection.getOutputStream());
            DataOutputStream dfileOutput = new DataOutputStream(bos); 
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            
            // Copy the file into the request body byte by byte
            int i;
            // read returns -1 at end of file, which ends the loop.
            while ((i=bis.read()) >= 0) {
                dfileOutput.write(i); 
            } 
            bis.close();   
            dfileOutput.flush();  
            dfileOutput.close(); 
            
            // Reading the response message waits for the server's reply, so the callback fires
            // only after the upload is answered, for example with "OK".
            callback.invoke(((HttpURLConnection) urlconnection).getResponseMessage());

        }catch(Exception e) {  
            e.printStackTrace();
            callback.invoke(e.toString());
        }
    } 
    
}
