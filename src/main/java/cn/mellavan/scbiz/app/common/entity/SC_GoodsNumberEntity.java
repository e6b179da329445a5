/*
 * Holds a list of quantity and lot-number pairs whose fields are public as well as exposed through
 * getters and setters, so code may write them directly and skip the setters.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_GoodsNumberEntity {

	public  List<GoodsNumber> data;

	public List<GoodsNumber> getData() {
		return data;
	}

	public void setData(List<GoodsNumber> data) {
		this.data = data;
	}
	public static class GoodsNumber {
		public String quan;
		public String lotnumber;

		public String getQuan() {
			return quan;
		}

		public void setQuan(String quan) {
			this.quan = quan;
		}

		public String getLotnumber() {
			return lotnumber;
		}

		public void setLotnumber(String lotnumber) {
			this.lotnumber = lotnumber;
		}
	}
}
