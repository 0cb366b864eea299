/*
 * Holds two shoe records side by side in one object: the unsuffixed fields describe the first
 * record and the fields ending in 1 describe the second, each with the same nineteen members. The
 * single constructor takes all thirty-eight values in that order and assigns each to its field
 * with no checks or conversions, so nulls pass through unchanged.
 */
package com.obvaria.POJO;

import java.util.ArrayList;

public class ItemShoes {
	/**
	 * Only the ids are ints; every other scalar value, including price, dates and the is_ flags,
	 * is kept as a String.
	 */
	public int id ;
	public String title	;
	public String style	;
	public String thumb_ipad_master_image;
	public String master_ipad_image;
	public String master_image;
	public String type;
	public String description;
	public String event_date;
	public String price;
	public String kof_link;
	public String kxf_link;
	/**
	 * The caller's list reference is stored directly, not copied.
	 */
	public ArrayList<String> listImages;
	public String created_on;
	public String updated_on;
	public String is_ads;
	public String is_external;
	public String kixify_link;
	public String ebay_link;
	
	/**
	 * Second record: mirrors the first block member for member, with 1 appended to each name.
	 */
	public int id1 ;
	public String title1	;
	public String style1	;
	public String thumb_ipad_master_image1;
	public String master_ipad_image1;
	public String master_image1;
	public String type1;
	public String description1;
	public String event_date1;
	public String price1;
	public String kof_link1;
	public String kxf_link1;
	public ArrayList<String> listImages1;
	public String created_on1;
	public String updated_on1;
	public String is_ads1;
	public String is_external1;
	public String kixify_link1;
	public String ebay_link1;
	/**
	 * There is no no-argument constructor, so every instance needs all thirty-eight values, the
	 * first record's nineteen and then the second's, in the field order above.
	 */
	public ItemShoes(int id, String title, String style, String thumb_ipad_master_image,
			String master_ipad_image, String master_image, String type,
			String description, String event_date, String price,
			String kof_link, String kxf_link, ArrayList<String> listImages,
			String created_on, String updated_on, String is_ads,
			String is_external, String kixify_link, String ebay_link,
			int id1, String title1, String style1,
			String thumb_ipad_master_image1, String master_ipad_image1,
			String master_image1, String type1, String description1,
			String event_date1, String price1, String kof_link1,
			String kxf_link1, ArrayList<String> listImages1, String created_on1,
			String updated_on1, String is_ads1, String is_external1,
			String kixify_link1, String ebay_link1) {
		
		this.id = id;
		this.title = title;
		this.style = style;
		this.thumb_ipad_master_image = thumb_ipad_master_image;
		this.master_ipad_image = master_ipad_image;
		this.master_image = master_image;
		this.type = type;
		this.description = description;
		this.event_date = event_date;
		this.price = price;
		this.kof_link = kof_link;
		this.kxf_link = kxf_link;
		this.listImages = listImages;
		this.created_on = created_on;
		this.updated_on = updated_on;
		this.is_ads = is_ads;
		this.is_external = is_external;
		this.kixify_link = kixify_link;
		this.ebay_link = ebay_link;
		
		// Assignments for the second record follow the same order as the first block.
		this.id1 = id1;
		this.title1 = title1;
		this.style1 = style1;
		this.thumb_ipad_master_image1 = thumb_ipad_master_image1;
		this.master_ipad_image1 = master_ipad_image1;
		this.master_image1 = master_image1;
		this.type1 = type1;
		this.description1 = description1;
		this.event_date1 = event_date1;
		this.price1 = price1;
		this.kof_link1 = kof_link1;
		this.kxf_link1 = kxf_link1;
		this.listImages1 = listImages1;
		this.created_on1 = created_on1;
		this.updated_on1 = updated_on1;
		this.is_ads1 = is_ads1;
		this.is_external1 = is_external1;
		this.kixify_link1 = kixify_link1;
		this.ebay_link1 = ebay_link1;
		
	}
	

}
