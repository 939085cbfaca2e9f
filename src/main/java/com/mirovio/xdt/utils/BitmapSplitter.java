package com.mirovio.xdt.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 长图拆分工具类
 *
 */
public class BitmapSplitter {
	
	public static List<Bitmap> splitBitmap(Bitmap picOrigin) {
		List<Bitmap> pLunarList = null;
		try{
			// The image is first scaled to half its width, and tiles are squares of the new width.
			int halfSize = picOrigin.getWidth() / 2;
			picOrigin = BitmapUtils2.scaleToWidth(picOrigin, halfSize);
			pLunarList = new ArrayList<Bitmap>();
			int width = picOrigin.getWidth();
			int totalHeight = picOrigin.getHeight();
			int count = totalHeight / width;
			float remainder = totalHeight % width;
			// 整块数超过9时只截取8块
			if (count > 9) {
				// For example, width 500 and height 5200 give 8 tiles and then a 1200 px strip.
				// The remainder is recomputed after the cap, so an exact multiple also gets a strip.
				count = 8;
				remainder = totalHeight - count * width;
			}

			for (int i = 0; i < count; i++) {
				Bitmap bit = Bitmap.createBitmap(picOrigin, 0, i * width, width,
						width);
				pLunarList.add(bit);
			}
			
			if(remainder != 0){
				int startY = count * width;
				Bitmap bit = Bitmap.createBitmap(picOrigin, 0, startY, width,
						totalHeight - startY);
				pLunarList.add(bit);
			}
		}catch(Exception e){
			Logger.error(BitmapSplitter.class, "裁剪图片" + e.toString());
			pLunarList = null;
		}
		
		return pLunarList;
	}
}
