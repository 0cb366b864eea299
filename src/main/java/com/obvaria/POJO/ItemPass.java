/*
 * Plain data holder for one listing with public fields, filled either one by one or all at once
 * through the constructor.
 */
package com.obvaria.POJO;

import java.util.ArrayList;

public class ItemPass {

	public String title;
	public String price;
	public String date;
	public String kixify;
	public String ebay;
	public ArrayList<String> images;
	public String master_ipad_image;
	/**
	 * Leaves every field null, to be set directly afterwards.
	 */
	public ItemPass(){
		
	}
	public ItemPass(String title, String price, String date, String kixify,
			String ebay, ArrayList<String> images, String master_ipad_image) {
		
		this.title = title;
		this.price = price;
		this.date = date;
		this.kixify = kixify;
		this.ebay = ebay;
		this.images = images;
		this.master_ipad_image = master_ipad_image;
	}
	

}
