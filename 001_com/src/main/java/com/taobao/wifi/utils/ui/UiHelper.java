/*
 * Static UI helpers: bitmap corner rounding and fit-to-box scaling, toast display, alpha
 * animations, width-weighted text truncation, CDN image URL size rewriting, software layer
 * switching, and number, size and date formatting. The only shared state is the static toast,
 * which every showToast overload reuses.
 */
package com.taobao.wifi.utils.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.taobao.wifi.utils.common.ScreenUtil;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiHelper {
	private static final String TAG = UiHelper.class.getSimpleName();
	private static Toast toast = null;
	
	/**
	 * 设置图片的圆角
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int roundPx) {
		// The output is transparent outside the rounded rectangle because drawing the source with
		// SRC_IN keeps only pixels where the opaque rectangle was painted.
		if (bitmap == null) {
			return null;
		}

		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		if (output == null) {
			return null;
		}
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPxx = roundPx;

		paint.setAntiAlias(true);
		// Clearing to fully transparent first is what makes the corners transparent after the
		// SRC_IN pass.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPxx, roundPxx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
	
	/**
	 * 弹出Toast消息
	 */
	public static void showToast(Context context, String msg, int duration) {
		// The first call creates the toast from the application context; later calls replace text
		// and duration on that same toast, so a new message replaces the visible one instead of
		// queueing.
		if(toast == null){	
			toast = Toast.makeText(context.getApplicationContext(), msg,duration);
		}else{
			toast.setText(msg);
			toast.setDuration(duration);
		}
		toast.show();
	}
	
	/**
	 * 弹出Toast消息
	 */
	public static void showToast(Context context, int rid, int duration) {
		showToast(context, context.getString(rid), duration);
	}

	/**
	 * 弹出Toast消息
	 */
	public static void showToast(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 弹出Toast消息
	 */
	public static void showToast(Context context, int rid) {
		showToast(context, context.getString(rid), Toast.LENGTH_SHORT);
	}

	/**
	 * 设置透明度
	 */
	public static void setAlpha(View view, float alpha) {
		// Alpha is applied through a persistent animation, so it lasts only until another
		// animation is started on the view.
		if (view != null) {
			AlphaAnimation a = new AlphaAnimation(alpha, alpha);
			a.setDuration(0);// immediate
			a.setFillAfter(true);// don't let the view return to its default
			view.startAnimation(a);
		}
	}
	
	/**
	 * 透明动画
	 */
	public static void setAlphaAnimation(View view, float alpha_from, float alpha_to, int duration){
		AlphaAnimation a = new AlphaAnimation(alpha_from, alpha_to);
		a.setDuration(duration);
		a.setFillAfter(true);// don't let the view return to its default
		view.startAnimation(a);
	}
	
	/**
	 * 以省略号结尾
	 */
	public static String getStringEllipEnd(String origin, int maxCount){
		// Each character below 255 counts as half a unit and any other as one; the loop stops at
		// the character where the total reaches maxCount.
		String result = null;
		if(TextUtils.isEmpty(origin)){
			result = null;
		}else{
			// A string whose length is at most maxCount is returned untouched, even if it has wide
			// characters. Example: "abcdefghijkl" with maxCount 5 reaches 5.0 at index 9, giving
			// "abcdefghij...".
			if(origin.length() > maxCount){
				float count = 0;
				int	maxIndex = 0;
				for(int i= 0; i < origin.length(); i++){
					// Android的编码是UTF8，一个汉字占3Byte，一个英文字母占1Byte，通过String的length没有办法取到字符所占字节数
					if(origin.charAt(i) < 255){
						count += 0.5f;
					}else{
						count ++;
					}
					maxIndex = i;
					if(count >= maxCount){
						break;
					}
				}
				result = origin.substring(0, maxIndex+1);
				// The ellipsis is added only when characters remain after the cut.
				if(maxIndex < origin.length() - 1){
					result = result + "...";
				}
			}else{
				result = origin;
			}
		}
		
		return result;
	}
	
	/**
	 * 按照规定做图片尺寸的修正处理
	 * @param picUrl 图片URL
	 * @param size 尺寸
	 * @return 结果图片URL
	 * 
	 */
	public static String picUrlProcess(String picUrl, int size){
		if (picUrl != null) {
			// Only URLs containing one of these host substrings are changed; all others come back
			// as given.
			if(picUrl.contains("taobao") || picUrl.contains("alicdn") || picUrl.contains("tbcdn")){
				// 去除竖线及之后的字段
				int separator = picUrl.indexOf('|');
				// A '|' at index 0 is not treated as a separator, so the URL keeps it.
				if(separator > 0){
					picUrl = picUrl.substring(0, separator);
				}
				// 去除空格
				picUrl = picUrl.replace(" ", "");
				// 用正则表达式替换原后缀
				Pattern p = Pattern.compile("_\\d+x\\d+\\.jpg", Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(picUrl);
				String newTail = "_" + size + "x" + size + ".jpg";
				// Every _WxH.jpg match is replaced, e.g. size 120 turns "a_60x60.jpg" into
				// "a_120x120.jpg", while "a.png" becomes "a.png_120x120.jpg".
				if(m.find()){
					picUrl = m.replaceAll(newTail);
				} else {
					picUrl += newTail;
				}
			}
		}
		return picUrl;
	}
	/**
	 * 判断屏幕宽度是否不小于720像素，限制标题字数
	 */
	public static int getLimitTitleCount() {
		return (ScreenUtil.getScreenWidth() >= 720 ? 7 : 6);
	}
	
	public static synchronized Bitmap getScaledBitmap(Bitmap bm, int w, int h) {
		if (bm == null) {
			return null;
		}
		// Dividing both sides by the larger ratio keeps the aspect ratio within w by h: 800x600
		// into 400x400 uses ratio 2, giving 400x300; a ratio below 1 enlarges.
		double ratio = calcScaledRatio(bm.getWidth(), bm.getHeight(), w, h);
		return Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() / ratio),
				(int) (bm.getHeight() / ratio), false);
	}
	/**
	 * 根据图片的尺寸计算缩放率。
	 */
	public static double calcScaledRatio(int w, int h, int maxW, int maxH) {
		double ratio_w = 1.0 * w / maxW;
		double ratio_h = 1.0 * h / maxH;
		// Picking the larger ratio makes the tighter dimension decide, so both sides fit.
		if (ratio_w >= ratio_h) {
			return ratio_w;
		}
		return ratio_h;
	}
	public static void disableHardwareAcceleration(View view){
		if(view != null){
			disableHardwareAccelerationNew(view);
		}
	}
	/**
	 * 获取[min, max)范围的随机数
	 * 不包括max
	 * @param min 不能小于0
	 * @param max 不能小于0
	 * @return [min,max)范围的随机数，参数不合法时返回-1
	 */
	public static int getRandomNumber(int min, int max){
		int result = -1;
		if(min >= 0 && max >= 0){
			if(min < max){
				// Math.random() is in [0,1), so min 3 and max 7 yield 3 to 6; min >= max or a
				// negative bound gives -1.
				result = (int)(Math.random() * (max - min)) + min;
			}
		}
		return result;
	}
	
	/**
	 * 如果要让UI效果高速显示，特别是在UI刷新较大区域的情况下。可以禁用硬加速。<br/>
	 * 此方法兼容所有Android版本。<br/>
	 * 
	 * 如果确认没有问题，可以在调用此方法后移除调用。<br/>
	 * 例如： 调用此方法： view.setXY(); view.invalidate(); <br/>
	 * 去掉硬件加速： disableHardwareAccelerationNew(view); view.setXY();
	 * view.invalidate();
	 */
	@SuppressLint("NewApi")
	public static void disableHardwareAccelerationNew(View v) {
		// On API 11 and later the call is made directly; any exception is ignored and the layer
		// type stays as before.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Paint paint = new Paint();
				v.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
			} catch (Exception e) {
			}
		} else {
			// setLayerType first exists on API 11, so on older versions the lookup fails and the
			// exception is swallowed, leaving the view unchanged.
			try {
				// 用反射实现代码： v.setLayerType(LAYER_TYPE_SOFTWARE, null);
				Class cls = Class.forName("android.view.View");
				Method m = cls.getMethod("setLayerType", new Class[] { int.class,
						Paint.class });
				m.invoke(v, new Object[] { 1, // LAYER_TYPE_SOFTWARE
						null });
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 如果内容为空则返回空字符，否则参与String.format
	 */
	public static String format(String format, String args){
		String formatted = "";
		// An empty or null format gives "", and a null argument is substituted as "".
		if(!TextUtils.isEmpty(format)){
			formatted = String.format(format, args == null ? "" : args);
		}
		return formatted;
	}
	/**
	 * 根据时间戳获取标准日期
	 */
	public static String getTime(long timeStamp){
		String retSt = "";
		try{
			Date date = new Date(timeStamp);
			// Uses the default locale and time zone, unlike getDate and getSimpleDate, which fix
			// Locale.US.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			retSt = formatter.format(date);
		}catch(Exception e ){
			
		}
		return retSt;
	}
	
	/**
     * 获取用户粉丝的显示方式
     */
    public static String getFans(int fansCount) {
        String fansCountDisplay = null;

        // Negative counts fall in this branch and are shown as-is.
        if (fansCount < 20) {
        	fansCountDisplay = String.valueOf(fansCount);
        } else if (fansCount < 100) {// [20, 100) 取整数十
        	// Examples: 57 gives "50+", 345 gives "300+", 4321 gives "4千+".
        	fansCountDisplay = String.valueOf(fansCount - fansCount % 10) + "+";
        } else if (fansCount < 1000) {// [100,1,000) 取整数百
        	fansCountDisplay = String.valueOf(fansCount - fansCount % 100) + "+";
        } else if (fansCount < 10000) {// [1,000, 1,0000) 取整数千
        	fansCountDisplay = String.valueOf(fansCount / 1000) + "千+";
        } else if (fansCount < 100000) {// [1,0000,10,0000）取整数万的一位小数
        	int wan = fansCount / 10000;
        	// degree is the thousands digit: 23456 gives "2.3万+", while 20500 has degree 0 and
        	// gives "2万+".
        	int degree = ((fansCount % 10000) / 1000);
        	
        	if(degree > 0){
        		fansCountDisplay = wan + "." + degree + "万+";
        	}else{
        		fansCountDisplay = wan + "万+";
        	}
        } else if (fansCount < 1000000) {// [10,0000, 100,0000) : 取整数万.
        	int wan = fansCount / 10000;
        	fansCountDisplay = wan + "万+";
        } else if (fansCount < 10000000) {// [100,0000, 1,000,0000）：取整数百万.
        	int bai_wan = fansCount / 1000000;
        	fansCountDisplay = bai_wan + "百万+";
        } else if (fansCount == 10000000) {// [1000,0000, 1000,0001)：只取1000万
        	fansCountDisplay = "1千万";
        } else if (fansCount < 100000000) {// (1000,0001, 1,0000,0000）：取整数千万.
        	int wan = fansCount / 10000000;
        	fansCountDisplay = wan + "千万+";
        } else {// > [1,0000,0000) : 取整数亿.
        	int yi = fansCount / 100000000;
        	fansCountDisplay = yi + "亿+";
        }

        return fansCountDisplay;
    }
    /**
     * 将毫秒数转换为日期
     */
    public static String getDate(long input){
       // Negative input gives null rather than a date.
       if(input < 0 )  return null ;
       Date date=new Date(input);
       SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
       return sDateFormat.format(date.getTime());
    }
    
    /**format 单位数字，用于软件大小的展示，只用MB为单位
     * @param softWareSize 字节数
     */
    public static String formatSizeStringForMOnly(long softWareSize) {
        // 1572864 bytes is 1.5 MB, which formatPriceStr turns into "1.50MB"; the value is cut, not
        // rounded.
        Double sizeKilo = softWareSize / 1024d;
        Double sizeM = sizeKilo / 1024d;
        return formatPriceStr("" + sizeM) + "MB";
    }
    
    public static String formatPriceStr(String formatprice) {
        String retString = "0.00";
        if (TextUtils.isEmpty(formatprice)) {
            retString = "0.00";
        } else {
            // Works on the string only: "3" gives "3.00", "3.14159" is cut to "3.14", "3.5" is
            // padded to "3.50"; null or empty gives "0.00".
            if (formatprice.indexOf(".") < 0) {
                retString = formatprice + ".00";
            }else{
            	if(formatprice.indexOf(".") != formatprice.length()-3){
            		// rightPart includes the dot, so a length of 3 means exactly two decimals.
            		String rightPart = formatprice.substring(formatprice.indexOf("."));
            		if (rightPart.length() > 3){
            			retString = formatprice.substring(0, formatprice.indexOf(".") + 3);
            		}else if(rightPart.length() < 3){//补零
            			retString = formatprice;
            			for(;retString.indexOf(".")!=retString.length()-3;){
            				retString+="0";
            			}
            		}
            	}else{
            		retString = formatprice;
            	}
            	

            }
        }

        return retString;
    }
    
    /**格式化下载量，超过万的中文展示
     */
    public static String getDownloadTimesLong(long times) {
        String ret = "0";
        if (times < 0)
            return ret;
        StringBuilder sb = new StringBuilder("");
        // The threshold is strict: 10000 prints as "10000", while 25000 prints as "2万" with the
        // remainder dropped.
        if(times > 10000){
        	long temp = times / 10000;
        	sb.append(temp).append("万");
        }else {
        	sb.append(times);
		}
        return sb.toString();
    }
    
    /**根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results: 11dp at density 1.5 is 16.5,
        // which becomes 17.
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * long型判空
     */
    public static long getLong(Long l){
    	// A null Long counts as 0.
    	return l == null ? 0 : l.longValue();
    }
    /**
	 * 获取活动关注人数
	 */
	public static String getTopicFans(long fansCount) {
		String fansCountDisplay = null;

		// Negative counts are shown as the fixed text "568" instead of a number.
		if (fansCount < 0) {
			fansCountDisplay = "568";
		} else if (fansCount < 1000) {// [0, 1,000) 直接显示
			fansCountDisplay = String.valueOf(fansCount);
		} else if (fansCount < 10000) {// [1,000, 1,0000) 取整数千
			fansCountDisplay = String.valueOf(fansCount / 1000) + "千";
		} else if (fansCount < 100000) {// [1,0000,10,0000）取整数万的一位小数
			long wan = fansCount / 10000;
			long degree = ((fansCount % 10000) / 1000);

			if (degree > 0) {
				fansCountDisplay = wan + "." + degree + "万";
			} else {
				fansCountDisplay = wan + "万";
			}
		} else if (fansCount < 1000000) {// [10,0000, 100,0000) : 取整数万.
			long wan = fansCount / 10000;
			fansCountDisplay = wan + "万";
		} else if (fansCount < 10000000) {// [100,0000, 1,000,0000）：取整数百万.
			long bai_wan = fansCount / 1000000;
			fansCountDisplay = bai_wan + "百万";
		} else if (fansCount == 10000000) {// [1000,0000, 1000,0001)：只取1000万
			fansCountDisplay = "1千万";
		} else if (fansCount < 100000000) {// (1000,0001, 1,0000,0000）：取整数千万.
			long wan = fansCount / 10000000;
			fansCountDisplay = wan + "千万";
		} else {// > [1,0000,0000) : 取整数亿.
			long yi = fansCount / 100000000;
			fansCountDisplay = yi + "亿";
		}

		return fansCountDisplay;
	}
	/**
     * 根据毫秒数获取简单日期
     */
    public static String getSimpleDate(long input) {
        // Same as getDate except only the date part is formatted.
        if (input < 0) {
            return null;
        }
        Date date = new Date(input);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US);
        return sDateFormat.format(date.getTime());
    }
    /**
     * Integer判空
     */
    public static int getInt(Integer obj) {
         // A null Integer counts as 0.
         return obj == null ? 0 : obj.intValue();
    }
}
