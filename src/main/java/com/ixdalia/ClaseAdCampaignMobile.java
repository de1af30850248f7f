/*
 * Holds one advertising campaign as a mutable bean with boxed fields, and defines integer codes
 * for ad sources and formats.
 */
package com.ixdalia;

public class ClaseAdCampaignMobile {
	
	/**
	 * The code numbers run 1 to 6, then 8, 9 and 10; 7 is not used.
	 */
	public static final int IXDALIA=1;
	public static final int SPONSOR=2;
	public static final int MOBALOO=3;
	public static final int YOC=4;
	
	public static final int MOBALOOINT=5;
	public static final int YOCINT=6;
	public static final int YOCINT_NEW=10;
	 
	public static final int ADMOBBAN = 8;
	public static final int ADMOBINT = 9;

	private Long idCampaign;
	private String idCampaignByProvider;
	private Long idProvider;
	private Integer format;
	/**
	 * All fields are boxed, so any value that was never set reads as null.
	 */
	private Integer active;
	
	
	public Long getIdCampaign() {
		return idCampaign;
	}


	public void setIdCampaign(Long idCampaign) {
		this.idCampaign = idCampaign;
	}


	public String getIdCampaignByProvider() {
		return idCampaignByProvider;
	}


	public void setIdCampaignByProvider(String idCampaignByProvider) {
		this.idCampaignByProvider = idCampaignByProvider;
	}


	public Long getIdProvider() {
		return idProvider;
	}


	public void setIdProvider(Long idProvider) {
		this.idProvider = idProvider;
	}


	public Integer getFormat() {
		return format;
	}


	public void setFormat(Integer format) {
		this.format = format;
	}


	public Integer getActive() {
		return active;
	}


	public void setActive(Integer active) {
		this.active = active;
	}


	/**
	 * Leaves every field null until its setter is called.
	 */
	public ClaseAdCampaignMobile()
	{
		
	}
}
