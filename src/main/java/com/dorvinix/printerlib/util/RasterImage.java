/*
 * Renders text, lines and image files onto an ARGB bitmap through a Canvas, then turns that bitmap
 * into printer command bytes or PNG. The raster writers threshold each pixel's RGB value against a
 * gray level and pack vertical runs of 8 or 24 rows into column bytes, with the top row in the
 * high bit. Each band is wrapped in an ESC * header carrying a little-endian column count and
 * followed by a CR and ESC J feed; writeRasterBytes frames the headerless rows from
 * extractBitMatrix the same way. The drawing and output methods share bitmap, canvas, width and
 * height, so release, which nulls the first two, must be the last call.
 */
package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RasterImage
{
   /**
    * Canvas size used by the no-arg constructor; the Bitmap constructor replaces both with the
    * source size, and writeRaster8Stream and getHalfBitMatrix lower width in place.
    */
   private int width = 900;
   private int height = 720;  
   private Bitmap bitmap;
   private Canvas canvas;   
   /**
    * Byte count of the last output from saveRasterToFile, saveRaster24ToFile, writeRaster8,
    * writeRaster24 or writeRaster8Stream, read from DataOutputStream.size() before close; it stays
    * 0 until one of them runs.
    */
   private int dataSize = 0;
   public static boolean enabled= true;
   public static boolean inverted = false;
   public RasterImage()
   {      
	  // White fill matters: an untouched ARGB_8888 pixel is transparent with RGB 0, which the
	  // thresholds would turn into a dot.
	  bitmap = Bitmap.createBitmap(width,height, Config.ARGB_8888);
	  canvas = new Canvas(bitmap);
	  canvas.drawColor(Color.WHITE);
   }
   
   /**
    * Copies src at its own size onto a white canvas; drawing over white flattens transparency, so
    * see-through pixels print blank instead of as dots.
    */
   public RasterImage(Bitmap src)
   {
      width = src.getWidth();
      height = src.getHeight();      
      bitmap = Bitmap.createBitmap(width,height, Config.ARGB_8888);
	  canvas = new Canvas(bitmap);
	  canvas.drawColor(Color.WHITE);
	  canvas.drawBitmap(src, 0, 0, null);
   }
   
   /**
    * Runs release when the object is collected; release only drops the bitmap and canvas
    * references.
    */
   @Override
   protected void finalize() throws Throwable
   {      
	  release();
      super.finalize();
   }      
   
   
   public int getDataSize()
   {
	  return dataSize;
   }

   /**
    * Draws black outline (STROKE) text at size 22 in the named family, with (x, y) as the start of
    * the baseline; always returns 1.
    */
   public int drawDefaultText(String text, float x, float y)
   {
	   Typeface typeface =  Typeface.create("宋体", Typeface.NORMAL);
	   Paint p =new Paint();
	   p.setTypeface(typeface);
	   p.setTextSize(22);
	   p.setColor(Color.BLACK);
	   p.setStyle( Style.STROKE );

	   canvas.drawText(text, 0, text.length(), x, y, p);
	   return 1;
   }
   
   //画线	   
   public int drawLine(float x1, float y1, float x2, float y2)
   { 	   
	   Paint p =new Paint(); 
	   Typeface typeface =  Typeface.create("宋体", Typeface.NORMAL);
	   p.setTypeface(typeface);	   
	   p.setTextSize(22);
	   p.setColor(Color.BLACK);	  
	   p.setStyle( Style.STROKE );

       canvas.drawLine(x1, y1, x2, y2, p); 

	   return 1;
   }
 
   /**
    * Same outline style, size and color as drawDefaultText, but with a caller-supplied Typeface.
    */
   public int drawText(Typeface typeface, String text, float x, float y)
   {
	   Paint p =new Paint();
	   p.setTypeface(typeface);
	   p.setTextSize(22);
	   p.setColor(Color.BLACK);
	   p.setStyle( Style.STROKE );

	   canvas.drawText(text, 0, text.length(), x, y, p);
	   return 1;
   }
   
   /**
    * Writes the image as 8-row bands to fileName, overwriting it. If the file can't be opened, fos
    * stays null, the bands are still built but nothing is written, and 1 is still returned.
    */
   public int saveRasterToFile(String fileName)
   {      
	  int graylevel = 0xE0E0E0;   //Pixels at or below this level are printed as dots
	  int temp = 0;   
	  // Sized for the largest band any raster method builds: for width 900 this is 923*3+1024 =
	  // 3793 bytes, while an 8-row band needs only 5 + 900 + 4 = 909.
	  int length = (width+23)*24/8+1024;
      byte[] buffer = new byte[length];
   	  DataOutputStream fos=null;
   	  boolean emptyline = false;   	  
   	  int blankline = 0;
   	  
   	  FileOutputStream file=null; 
   	  try { 
   		 file = new FileOutputStream(fileName,false);
         fos=new DataOutputStream(file);
      } 
   	  catch (Exception e) {
   		 e.printStackTrace();
      }
      
      // (height+7)/8 rounds up, so a 720-row image gives 90 bands and a 721-row one gives 91.
      for (int i = 0; i <= (height+7)/8 - 1; i++)
      {         
    	 int keepblank = 1;
    	 blankline=0;
    	 int index = 0;

   		 // Band header: ESC *, a mode byte, then the column count low byte first; for width 900
   		 // that is 0x84 then 0x03.
   		 buffer[index++] = 0x1B;
   		 buffer[index++] = '*';
   		 buffer[index++] = 0x01;
   		 buffer[index++] = (byte) (width & 0xFF);
   		 buffer[index++] = (byte) (width >> 8);
   		    		    		
    	 for (int j = 0; j <= width - 1; j++)
    	 {    		 		
    		emptyline = true;
    		
    		// k stays 0 here, so each column yields one byte from rows i*8 to i*8+7, with the top
    		// row ending in bit 7.
    		int k = 0; 
            {
               for (int l = 0; l <= 7; l++)
               {            	  
            	  int pixel;
            	  // Rows past the bottom edge count as white, so the last band is padded with
            	  // blank dots.
            	  if( i*8+k*8+l >= height) 
            		  pixel = 0xFFFFFF;
            	  else
            		  pixel = 0x00FFFFFF & bitmap.getPixel(j, i*8+k*8+l);
            	  temp = temp << 1;                  
                  // The comparison is on the packed 0xRRGGBB integer, so red dominates: 0xDFFFFF
                  // becomes a dot, while 0xE0FFFF does not.
                  if(pixel <= graylevel) 
                  {                  	 
                     temp = temp + 1;
                     emptyline = false;
                     keepblank = 0;
                  }                                   
               }
   		       buffer[index++] = (byte)temp;
   		       temp = 0;
            }
            // blankline counts the run of dot-free columns ending at j; any dot resets it, so
            // after the loop it holds the trailing blank width.
            blankline = emptyline == true ? blankline+1 : 0;
    	 }
    	 
         // Trims trailing blank columns and rewrites the header count to match. Example: width 900
         // with the last dot in column 599 leaves blankline 300, so 300 bytes are dropped and the
         // count becomes 600.
         if(keepblank == 0 && blankline > 0)          //can omit tail blank of line
         {
            index = index - blankline; 
       	    buffer[3] = (byte) ((width-blankline) & 0xFF);
       	    buffer[4] = (byte) ((width-blankline) >> 8);
         }
      	   		        		 
       	 buffer[index++] = (byte)13; //CR
         buffer[index++] = 0x1B;
         buffer[index++] = (byte)'J';
         buffer[index++] = (byte)8;
         
         try
         {	        	
  		    if (fos != null) 
  		    {
			   // A band with no dots at all skips its header and data and sends only the ESC J 8
			   // feed.
			   if( keepblank == 1 )
			   {
				   fos.writeByte(0x1B);
	    	       fos.writeByte('J');
	    	       fos.writeByte(8);
			   }
			   else
			   {
				   fos.write(buffer, 0, index);		
			   }
	  		}
         }
         catch(Exception e) 
         {
      	    e.printStackTrace();
         }        
        
      }  
        
   	  if (fos != null) 
   	  {
   	       try 
   	       {
   	    	  // size() counts every byte written through fos, so it is read before the stream is
   	    	  // closed.
   	    	  dataSize = fos.size();
  			  fos.flush();
  		      fos.close();
  		   } 
  		   catch (Exception e) 
  		   {					
  		     e.printStackTrace();
  		   }
  	  }   		  
   	  if (file != null)
   	  {
   	     try
	     {
		   file.close();
	     }
	     catch(IOException e)
	     {  
	       e.printStackTrace();
	     }
   	  }
      return 1;
   }

   /**
    * Emits every second row of the packed matrix twice: first followed by CR and ESC J 1, then
    * followed by CR and ESC J 16. The header declares the 420 bytes each packed row holds.
    */
   public int writeRasterBytes(ByteArrayOutputStream outstream)
   {
	  // Rows come from packRows8: each pair (t, t+1) holds the even and odd source rows of a
	  // 16-row band, 420 bytes wide.
	  byte[][] data = extractBitMatrix();
	  
	  int index;
	  // Stepping by 2 visits only the t rows, so only even source rows reach the output.
	  for(index=0; index < data.length; index+=2)
	  {
		byte[] ch = {
				0x1B, '*', 0x01, (byte) (data[index].length & 0xFF), (byte) (data[index].length >> 8)	 
			};
		byte[] ch2 = {    
				0x0D, 0x1B, 'J', 16	 
		};  
		byte[] ch3 = {    
				0x0D, 0x1B, 'J', 1	 
		};
		try
		{
		   outstream.write(ch);
		   outstream.write(data[index]);
		   outstream.write(ch3);
		   
		   outstream.write(ch);
		   outstream.write(data[index]);
		   outstream.write(ch2);
		   
		}
		catch(IOException e)
		{
		   e.printStackTrace();
		}
	  }
    
	  return 1;
   }

   /**
    * Same band scheme as saveRasterToFile, but with 24 rows per band, three bytes per column,
    * written to a caller's stream. fos.close also closes outputStream, so the caller can't write
    * to it afterwards.
    */
   public int writeRaster24(OutputStream  outputStream)
   {      
	  int graylevel = 0xE0E0E0;   //Pixels at or below this level are printed as dots
	  int temp = 0;   
	  int length = (width+23)*24/8+1024;
      byte[] buffer = new byte[length];
  	  DataOutputStream fos=null;
  	  boolean emptyline = false;   	  
  	  int blankline = 0;
  	  
  	  try 
  	  {
  	     fos=new DataOutputStream(outputStream);
      } 
  	  catch (Exception e) {
  		 e.printStackTrace();
     }
      
      // (height+23)/24 rounds up: 720 rows give 30 bands, 721 give 31.
      for (int i = 0; i <= (height+23)/24 - 1; i++)
      {         
    	 int keepblank = 1;
    	 blankline=0;
    	 int index = 0;

   		 buffer[index++] = 0x1B;
   		 buffer[index++] = '*';
   		 buffer[index++] = (byte)39;
   		 buffer[index++] = (byte) (width & 0xFF);
   		 buffer[index++] = (byte) (width >> 8);
   		    		    		
    	 for (int j = 0; j <= width - 1; j++)
    	 {    		 		
    		emptyline = true;

    		int k = 0; 
            // k picks the 8-row slice within the band: byte k of a column covers rows i*24+k*8 to
            // i*24+k*8+7, top row in bit 7.
            for (k = 0; k <=2; k++)
            {
               for (int l = 0; l <= 7; l++)
               {            	  
            	  int pixel;
            	  if( i*24+k*8+l >= height) 
            		  pixel = 0xFFFFFF;   
            	  else
            	      pixel = 0x00FFFFFF & bitmap.getPixel(j, i*24+k*8+l);
            	  temp = temp << 1;                  
                  if(pixel <= graylevel) 
                  {                  	 
                     temp = temp + 1;
                     emptyline = false;
                     keepblank = 0;
                  }                                   
               }
   		       buffer[index++] = (byte)temp;
   		       temp = 0;   	
            }
             
            blankline = emptyline == true ? blankline+1 : 0;
    	 }
    	 
         if(keepblank == 0 && blankline > 0)          //can omit tail blank of line
         {
            // Each trimmed column removes three data bytes, but the header counts columns, so the
            // count drops by blankline, not blankline*3.
            index = index - blankline*3; 
       	    buffer[3] = (byte) ((width-blankline) & 0xFF);
       	    buffer[4] = (byte) ((width-blankline) >> 8);
         }
      	   		        		 
       	 buffer[index++] = (byte)13; //CR
         buffer[index++] = 0x1B;
         buffer[index++] = (byte)'J';
         // ESC J 24 follows each printed band; 24 is also the feed sent alone for a band with no
         // dots.
         buffer[index++] = (byte)24;
         
         try
         {	        	
  		    if (fos != null) 
  		    {
			   if( keepblank == 1 )
			   {
				   fos.writeByte(0x1B);
	    	       fos.writeByte('J');
	    	       fos.writeByte(24);
			   }
			   else
			   {
				   fos.write(buffer, 0, index);		
			   }
	  		}
         }
         catch(Exception e) 
         {
      	    e.printStackTrace();
         }        
        
      }      
      
      if (fos != null) 
   	  {
   	       try 
   	       {
   	    	  dataSize = fos.size();
  			  fos.flush();
  		      fos.close();
  		   } 
  		   catch (Exception e) 
  		   {					
  		     e.printStackTrace();
  		   }
  	  }  
      return 1;
   }

   /**
    * Compresses the bitmap as PNG into a buffered wrapper and closes it, which flushes and also
    * closes outputStream; errors are printed and 1 is returned either way.
    */
   public int writePng(OutputStream outputStream)     //Draw to PNG stream directly
   {
      OutputStream os=new BufferedOutputStream(outputStream);

      try
      {   
         bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
      }
      catch (Exception e) 
      { 
         e.printStackTrace();
      }
      finally
      {
         try
         {
            os.close();
         }
         catch(Exception e)
         {
            e.printStackTrace();
         }
      }

      return 1;
   }
   
   /**
    * Writes the PNG to fileName, overwriting it, in the same way as writePng.
    */
   public int savePng(String fileName)     //Draw to PNG file directly
   { 
  	  OutputStream os=null;
           
      try
      {   
    	 os=new BufferedOutputStream(new FileOutputStream(fileName,false));
         bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
      }
      catch (Exception e) 
      { 
         e.printStackTrace();
      }
      finally
     {
        try
        {
           os.close();
        }
        catch(Exception e)
        {
           e.printStackTrace();
        }
     }

     return 1;
   }
        
   /**
    * Decodes the file through BitmapDrawable and draws it unscaled with its top-left corner at (x,
    * y); decode or I/O errors are printed and 1 is still returned.
    */
   public int drawImageFile(String fileName, float x, float y)
   {
	   try
	   {
		  FileInputStream inputStream = new FileInputStream(fileName);
		  BitmapDrawable drawable = null;
	  
		  drawable = new BitmapDrawable(inputStream);
		  Bitmap  imgBmp = drawable.getBitmap();
		  canvas.drawBitmap(imgBmp, x, y, null);
		  inputStream.close();
	   }
	   catch (Exception e)
	   {
		   e.printStackTrace();
	   }
	   
	   return 1;
   }
   
   public int getWidth(){ return width; };
   public int getHeight(){ return height; };
   
   /**
    * Drops the bitmap and canvas; any later call that draws, rasterizes or reads pixels throws
    * NullPointerException.
    */
   public void release()
   {
	   if(bitmap!=null)
	   {
	   }
	   bitmap = null;
	   canvas=null;
   }
   
   /**
    * Builds a 0/1 matrix with one byte per pixel, 1 where RGB is at or below 0xE0E0E0, then packs
    * it with packRows8. The local width caps at 420 columns without changing the field.
    */
   public byte[][] extractBitMatrix()
   {      
	  int width = bitmap.getWidth();
	  int height = bitmap.getHeight();
	  width = width > 420 ? 420 : width;
	  
	  int graylevel = 0xE0E0E0;
   	  byte matrix[][] = new byte[height][width];
   	  
      for(int i = 0; i < height; i++) 
      {
         for(int j = 0; j < width; j++) 
         {
        	int pixel = 0x00FFFFFF & bitmap.getPixel(j, i);
            matrix[i][j] = (byte) ((pixel <= graylevel) ? 1 : 0);
         }
      }
      
  	  return packRows8(matrix);
   }     
   
   /**
    * Packs a 0/1 matrix into 8-dot column bytes using every second source row, so each output row
    * spans 16 source rows. Example: 20 rows give 2 output rows; column p of row 0 holds rows 0, 2,
    * ..., 14, and row 1 holds rows 16 and 18 in bits 7 and 6.
    */
   byte[][] packRows16(byte[][] src)
   {
		  int datalen = src[0].length;
		  int maxwidth = 421;
		  datalen = datalen % maxwidth;
		  
		  int rows = src.length;
		  // Rounds rows/16 up: 16 rows give 1 output row, 17 give 2.
		  int dataoutrows = (rows%16) > 0 ? rows/16 + 1 : rows/16;
		  byte [][] dataout = new byte[dataoutrows][420];
		  
		  for(int i=0; i < dataoutrows; i++)
		  {
		     for(int k=0; k < 420; k++)
				dataout[i][k] = 0;
	  		 
		  }
	  		 
	  		 //pack data to print, using every second row
		  int r;
		  int t;
		  for(int p = 0; p < datalen; p++)
		  {
	  		 r = 0;
	  		 t = 0;
	  		 while(r < rows)
	  		 {		  
	  		   for (int q=0; q < 8; q++)    
	  		   {			    	  
	  		     {
		    		if(src[r][p]==1)
		    		{
		    	       dataout[t][p] = (byte) (dataout[t][p] | 1 << (7 - q));
		    		} 
		   			r += 2;    		  
	   		     } 			    		 
		         
		    		 if(r >= rows) 
		    		 {  
		    			 break; 	 //out from current column of rows
		    		 }
		    		}
		    		// t advances only after a full 8 bits, and only when rows remain.
		    		if(r < rows) t++;
		    		else break;
	  		 }    	 
		
		  }  //for
		  return dataout;
   }
   
   
   /**
    * Writes every 8-row band, blank or not, with mode byte 0 and a darker 0x808080 threshold, each
    * band ending with CR and ESC J 16. Width is capped at 210 by changing the field itself, so
    * getWidth and later calls also see 210.
    */
   public int writeRaster8Stream(OutputStream  outputStream)
   {     
	   if(width > 210) width = 210;
	   int length = width*2+9;    //actually it just need width data
	   byte[] buffer = new byte[length];		   
	  
	  DataOutputStream fos=null;  	  
  	  
  	  try 
  	  {
  	     fos=new DataOutputStream(outputStream);
      } 
  	  catch (Exception e) {
  		 e.printStackTrace();
     }
       
      //each packet should be 0~210 dots
      int rowpackages = (height/8);
      if(height%8 != 0) rowpackages++;
      for (int i = 0; i < rowpackages; i++)
      {
    	 int index = 0; 
  		 buffer[index++] = 0x1B;
  		 buffer[index++] = '*';
  		 buffer[index++] = (byte) 0x00;       //8dot
  		 buffer[index++] = (byte) (width & 0xFF);
  		 buffer[index++] = (byte) (width >> 8);
   		    		    		
    	 for (int j = 0; j < width; j++)
    	 {    		 		
    		int k = 0; 
  			byte value = 0x00;
            for (k = 0; k < 8; k++)
            {            	  
            	int pixel;
            	if( i*8+k >= height) 
            		pixel = 0xFFFFFF;   
            	else
            		pixel = 0x00FFFFFF & bitmap.getPixel(j, i*8+k);
            	 
                // Shifting before adding puts row i*8 in bit 7 once all eight rows are read.
                value = (byte)(value << 1);
                if(pixel <= 0x808080) 
                {                  	 
                   value = (byte)(value + 1);                 
                }                                   
            }
   		    buffer[index++] = value;
    	 }
    	 
       	 buffer[index++] = (byte)13; //CR
         buffer[index++] = 0x1B;
         buffer[index++] = (byte)'J';
         buffer[index++] = (byte)16;
         
         try
         {	        	
  		    if (fos != null)  fos.write(buffer, 0, index); 
         }
         catch(Exception e) 
         {
      	    e.printStackTrace();
         }        
        
      }    
   	  if (fos != null) 
   	  {
   	       try 
   	       {
   	    	  dataSize = fos.size();
  			  fos.flush();
  		      fos.close();
  		   } 
  		   catch (Exception e) 
  		   {					
  		     e.printStackTrace();
  		   }
  	  }
      return 1;
   }		   	   
    
    
   /**
    * Stream twin of saveRasterToFile with the same bands, threshold and trailing-blank trim,
    * except that a band with no dots sends ESC J 1 rather than ESC J 8. Closing fos also closes
    * outputStream.
    */
   public int writeRaster8(OutputStream  outputStream)
   {      
	  int graylevel = 0xE0E0E0;   //Pixels at or below this level are printed as dots
	  int temp = 0;   
	  int length = (width+23)*24/8+1024;
      byte[] buffer = new byte[length];
  	  DataOutputStream fos=null;
  	  boolean emptyline = false;   	  
  	  int blankline = 0;
  	  
  	  try 
  	  {
  	     fos=new DataOutputStream(outputStream);
      } 
  	  catch (Exception e) {
  		 e.printStackTrace();
     }
      
      for (int i = 0; i <= (height+7)/8 - 1; i++)
      {         
    	 int keepblank = 1;
    	 blankline=0;
    	 int index = 0;

   		 buffer[index++] = 0x1B;
   		 buffer[index++] = '*';
   		 buffer[index++] = 0x01;
   		 buffer[index++] = (byte) (width & 0xFF);
   		 buffer[index++] = (byte) (width >> 8);
   		    		    		
    	 for (int j = 0; j <= width - 1; j++)
    	 {    		 		
    		emptyline = true;
    		
    		int k = 0; 
            {
               for (int l = 0; l <= 7; l++)
               {            	  
            	  int pixel;
            	  if( i*8+k*8+l >= height) 
            		  pixel = 0xFFFFFF;
            	  else
            		  pixel = 0x00FFFFFF & bitmap.getPixel(j, i*8+k*8+l);
            	  temp = temp << 1;                  
                  if(pixel <= graylevel) 
                  {                  	 
                     temp = temp + 1;
                     emptyline = false;
                     keepblank = 0;
                  }                                   
               }
   		       buffer[index++] = (byte)temp;
   		       temp = 0;
            }
            blankline = emptyline == true ? blankline+1 : 0;
    	 }
    	 
         if(keepblank == 0 && blankline > 0)          //can omit tail blank of line
         {
            index = index - blankline; 
       	    buffer[3] = (byte) ((width-blankline) & 0xFF);
       	    buffer[4] = (byte) ((width-blankline) >> 8);
         }
      	   		        		 
       	 buffer[index++] = (byte)13; //CR
         buffer[index++] = 0x1B;
         buffer[index++] = (byte)'J';
         buffer[index++] = (byte)8;
         
         try
         {	        	
  		    if (fos != null) 
  		    {
			   if( keepblank == 1 )
			   {
				   fos.writeByte(0x1B);
	    	       fos.writeByte('J');
	    	       fos.writeByte(1);
			   }
			   else
			   {
				   fos.write(buffer, 0, index);		
			   }
	  		}
         }
         catch(Exception e) 
         {
      	    e.printStackTrace();
         }        
        
      }      
      
      if (fos != null) 
   	  {
   	       try 
   	       {
   	    	  dataSize = fos.size();
  			  fos.flush();
  		      fos.close();
  		   } 
  		   catch (Exception e) 
  		   {					
  		     e.printStackTrace();
  		   }
  	  }  
      return 1;
   }

   /**
    * File twin of writeRaster24, writing 24-row bands with three bytes per column over fileName.
    * If the open fails, fos stays null, nothing is written, and 1 is still returned.
    */
   public int saveRaster24ToFile(String fileName)
   {      
	  int graylevel = 0xE0E0E0;   //Pixels at or below this level are printed as dots
	  int temp = 0;   
	  int length = (width+23)*24/8+1024;
      byte[] buffer = new byte[length];
   	  DataOutputStream fos=null;
   	  boolean emptyline = false;   	  
   	  int blankline = 0;
   	  
   	  FileOutputStream file=null; 
   	  try { 
   		 file = new FileOutputStream(fileName,false);
         fos=new DataOutputStream(file);
      } 
   	  catch (Exception e) {
   		 e.printStackTrace();
      }
      
      for (int i = 0; i <= (height+23)/24 - 1; i++)
      {         
    	 int keepblank = 1;
    	 blankline=0;
    	 int index = 0;

   		 buffer[index++] = 0x1B;
   		 buffer[index++] = '*';
   		 buffer[index++] = (byte)39;
   		 buffer[index++] = (byte) (width & 0xFF);
   		 buffer[index++] = (byte) (width >> 8);
   		    		    		
    	 for (int j = 0; j <= width - 1; j++)
    	 {    		 		
    		emptyline = true;

    		int k = 0; 
            for (k = 0; k <=2; k++)
            {
               for (int l = 0; l <= 7; l++)
               {            	  
            	  int pixel;
            	  if( i*24+k*8+l >= height) 
            		  pixel = 0xFFFFFF;   
            	  else
            	      pixel = 0x00FFFFFF & bitmap.getPixel(j, i*24+k*8+l);
            	  temp = temp << 1;                  
                  if(pixel <= graylevel) 
                  {                  	 
                     temp = temp + 1;
                     emptyline = false;
                     keepblank = 0;
                  }                                   
               }
   		       buffer[index++] = (byte)temp;
   		       temp = 0;   	
            }
             
            blankline = emptyline == true ? blankline+1 : 0;
    	 }
    	 
         if(keepblank == 0 && blankline > 0)          //can omit tail blank of line
         {
            index = index - blankline*3; 
       	    buffer[3] = (byte) ((width-blankline) & 0xFF);
       	    buffer[4] = (byte) ((width-blankline) >> 8);
         }
      	   		        		 
       	 buffer[index++] = (byte)13; //CR
         buffer[index++] = 0x1B;
         buffer[index++] = (byte)'J';
         buffer[index++] = (byte)24;
         
         try
         {	        	
  		    if (fos != null) 
  		    {
			   if( keepblank == 1 )
			   {
				   fos.writeByte(0x1B);
	    	       fos.writeByte('J');
	    	       fos.writeByte(24);
			   }
			   else
			   {
				   fos.write(buffer, 0, index);		
			   }
	  		}
         }
         catch(Exception e) 
         {
      	    e.printStackTrace();
         }        
        
      }      
      
      if (fos != null) 
   	  {
   	       try 
   	       {
   	    	  dataSize = fos.size();
  			  fos.flush();
  		      fos.close();
  		   } 
  		   catch (Exception e) 
  		   {					
  		     e.printStackTrace();
  		   }
  	  }  		  
   	  if (file != null)
   	  {
   	     try
	     {
		   file.close();
	     }
	     catch(IOException e)
	     {  
	       e.printStackTrace();
	     }
   	  }
      return 1;
   }
   
   /**
    * Packs every second pixel row into 8-dot column bytes with no header or feed: byte [i][j]
    * holds source rows 16i, 16i+2, ..., 16i+14 of column j, the first in bit 7. A width over 420
    * lowers the field itself.
    */
   public byte[][] getHalfBitMatrix()
   {
	  if(width > 420) width = 420;
	  // Integer division: 720 rows give 90/2 = 45 output rows, covering source rows up to 718; 721
	  // rows give 91/2, which is also 45.
	  int dataoutrows =(height+7)/8/2;
	  byte [][] dataout = new byte[dataoutrows][width*1];
  	  
  	  int graylevel = 0xE0E0E0; // gray level
  	  for(int i=0; i <= (dataout.length-1); i++)
  	  {
  		  for(int j=0; j <= (width-1); j++)
		  {
	  		 int k = 0;
	  		 int temp = 0;
	            {
	               for (int l = 0; l <= 7; l++)
	               {            	  
	               	  int pixel;
	               	  // The sampled source row is twice the packed row index; past the bottom it
	               	  // reads as white.
	               	  if( (i*8+k*8+l)*2 >= height) 
	               		  pixel = 0xFFFFFF;   
	               	  else
	               	      pixel = 0x00FFFFFF & bitmap.getPixel(j, (i*8+k*8+l)*2);
	               	  temp = temp << 1;                  
	                  if(pixel <= graylevel) 
	                  {                  	 
	                     temp = temp + 1;
	                  }                                   
	               }
	   		       dataout[i][j*1]= (byte)temp;
	   	    }
  	    }
  	  }
  	  return dataout;
   }
   
   /**
    * Packs a 0/1 matrix into 8-dot column bytes, alternating source rows between two output rows.
    * Within each 16-row band, even rows go to row t and odd rows to row t+1, and the band's first
    * row pair lands in bit 7.
    */
   byte[][] packRows8(byte[][] src)
   {
		  int datalen = src[0].length;
		  int maxwidth = 421;
		  // The modulo leaves widths up to 420 unchanged, so all 420 columns from extractBitMatrix
		  // are packed.
		  datalen = datalen % maxwidth;
		  
		  int rows = src.length;
		  // Two output rows for each 16 source rows, rounded up. Example: 20 rows gives 4.
		  int dataoutrows = ((rows + 15) / 16) * 2;
		  byte [][] dataout = new byte[dataoutrows][420];
		  
		  for(int i=0; i < dataoutrows; i++)
		  {
		     for(int k=0; k < 420; k++)
				dataout[i][k] = 0;
	  		 
		  }
	  		 
	  		 //pack data to print: even rows go to output row t, odd rows to row t+1
		  int r;
		  int t;
		  for(int p = 0; p < datalen; p++)
		  {
	  		 r = 0;
	  		 t = 0;
	  		 // Trace for 20 rows: t=0 gets rows 0, 2, ..., 14 and t=1 gets rows 1, 3, ..., 15;
	  		 // then t=2 gets rows 16 and 18 in bits 7 and 6, t=3 gets rows 17 and 19, and r
	  		 // reaching 20 ends the column.
	  		 while(r < rows)
	  		 {		  
	  		   for (int q=0; q < 8; q++)    
	  		   {			    	  
		    		if(src[r][p]==1)
		    		{
		    	       dataout[t][p] = (byte) (dataout[t][p] | 1 << (7 - q));
		    		} 
		   			 
		   			r++;    		  
	   		      
			    		 // Checked after each row, so an odd row count stops before reading
			    		 // src[rows].
			    		 if(r >= rows) 
			    		 {  
			    		     break; 	 //out from current column of rows
			    		 }

		    		if(src[r][p]==1)
		    		{
		    	       dataout[t+1][p] = (byte) (dataout[t+1][p] | 1 << (7 - q));
		    		} 

		   			r++;

			    		 if(r >= rows) 
			    		 {  
			    		     break; 	 //out from current column of rows
			    		 }
	  		      }
	  		      // An early exit from the inner loop means the rows ran out; otherwise 16 rows
	  		      // were packed and the next pair of output rows starts.
	  		      if(r >= rows) break;
	  		      t += 2;
	  		 }    	 
	  	  }  //for
		  return dataout;
   }

}
