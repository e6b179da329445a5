/*
 * Static, stateless helpers for building and slicing byte arrays: copying a block into another
 * array, splitting into fixed-size chunks, extracting an inclusive range, comparing content, and
 * concatenating. Most return a new array, but arraycopy may write into and return the caller's own
 * target.
 */
package com.dorvinix.printerlib.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ByteArrayUtils {

	/**
	 * 根据指定位置把一个小数组放到一个指定的大数组的指定位置中
	 * 
	 * @param src
	 *           源数组
	 * @param src_pos
	 *           源数组指针位置
	 * @param target
	 *           要被赋值的指定大数组
	 * @param target_pos
	 *           大数组指针位置
	 * @param length
	 *           要赋值的源数组长度
	 */
	public static byte[] arraycopy(byte[] src, int src_pos, byte[] target, int target_pos, int length) {
		// Rejected arguments (null arrays, positions out of range, non-positive length, or too few
		// source bytes after src_pos) return target unchanged.
		if (null != src && null != target && src_pos >= 0 && src_pos < src.length && target_pos >= 0
				&& target_pos <= target.length && length > 0 && src.length - src_pos >= length) {
			// When target_pos+length is greater than target.length-1, a new array of exactly
			// target_pos+length bytes is built from target's prefix followed by the copied block,
			// and target's bytes after target_pos are dropped. Example: target length 4,
			// target_pos 2, length 2 gives 4 > 3, so the result is target[0..1] followed by the
			// two source bytes.
			if (target_pos + length > target.length - 1) {// 需要新建数组byte[], 长度为
				// target_pos+length
				byte[] rst = new byte[target_pos + length];
				for (int index = 0, _src_pos = src_pos; index < rst.length; index++) {
					if (index < target_pos) {// 拷贝目标数组中指定位置前的元素
						rst[index] = target[index];
					} else {
						if (_src_pos - src_pos < length) {
							rst[index] = src[_src_pos];
							_src_pos++;
						}
					}
				}
				return rst;
			} else {
				// In-place branch: writes straight into target and returns the same reference.
				for (int index = target_pos; index < target_pos + length; index++) {
					target[index] = src[src_pos];
					src_pos++;
				}
				return target;
			}
		} else {
			return target;
		}
	}

	/**
	 * 按每几个数据做一个聚集
	 * 
	 * @param src
	 *           要分隔的源数组
	 * @param len
	 *           每个分隔数组的长度
	 */
	public static List fen(byte[] src, int len) {
		List list = new ArrayList();
		// Example: 10 bytes with len 4 gives two 4-byte chunks and one 2-byte remainder chunk; an
		// input shorter than len is added as the same array, not a copy.
		int ge_number = src.length / len;// 多少个len
		int yu_number = src.length % len;// 不足len的剩余元素数量
		if (src.length < len) {
			list.add(src);
		} else {
			for (int getItem = 0; getItem < ge_number; getItem++) {
				byte[] ge_item = new byte[len];
				for (int index = 0; index < len; index++) {
					ge_item[index] = src[getItem * len + index];
				}
				list.add(ge_item);
			}
			if (yu_number != 0) {
				byte[] yu_item = new byte[yu_number];
				for (int index = 0; index < yu_number; index++) {
					yu_item[index] = src[ge_number * len + index];
				}
				list.add(yu_item);
			}
		}
		return list;
	}

	/**
	 * 获取src数组中的{begin, begin+1, begin+2,......, end}项元素
	 */
	public static byte[] getByteArray(byte[] src, int begin, int end) {
		byte[] rst = null;
		// end is inclusive, so begin 2 and end 4 yield three bytes; a negative begin or an end
		// before begin returns null, not an empty array.
		if (begin >= 0 && end >= begin) {
			rst = new byte[end - begin + 1];
			for (int i = begin; i <= end; i++) {
				rst[i - begin] = src[i];
			}
		}
		return rst;
	}

	/**
	 * 判断两个字节数组是否一样(每一项都比较)
	 * 
	 * @param src
	 *           源数组1
	 * @param target
	 *           源数组2
	 */
	public static boolean isSame(byte[] src, byte[] target) {
		boolean rst = false;
		// A null argument or differing lengths give false; two empty arrays give true.
		if (src != null && target != null && src.length == target.length) {
			int length = src.length;
			for (int index = 0; index < length; index++) {
				if (src[index] != target[index]) {
					return rst;
				}
			}
			rst = true;
		}
		return rst;
	}

	/**
	 *
	 * @param str
	 *           要转换为 byte[] 的字符串
	 */
	public static byte[] stringToByte(String str) {
		byte[] b = null;
		try {
			b = str.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 字节1 -->字节数组 或 字节数组 + 字节1
	 */
	public static byte[] twoToOne(byte[] br, byte b) {
		byte[] br1 = null;
		if (br != null) {
			br1 = new byte[br.length + 1];
			for (int index = 0; index < br1.length - 1; index++) {
				br1[index] = br[index];
			}
			br1[br1.length - 1] = b;
		} else {
			// A null br yields a one-element array holding only b.
			br1 = new byte[] { b };
		}
		return br1;
	}

	/**
	 * 字节数组 + 字节数据 -->新的字节数组
	 */
	public static byte[] twoToOne(byte[] br1, byte[] br2) {
		byte[] br = null;
		if (br1 != null && br2 != null) {
			br = new byte[br1.length + br2.length];
			for (int index = 0; index < br.length; index++) {
				if (index < br1.length) {
					br[index] = br1[index];
				} else {
					br[index] = br2[index - br1.length];
				}
			}
		} else {
			// If exactly one argument is null the other array itself is returned, not a copy; both
			// null returns null.
			if(br1 != null && br2 == null){
				br = br1;
			}else if(br1 == null && br2 != null){
				br = br2;
			}
		}
		return br;
	}

}
