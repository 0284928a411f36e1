/*
 * Gives each crop's block Material name for the running server. It returns the newer name when
 * XMaterial reports support for version 13, and the legacy name otherwise.
 */
package com.fenrobex.harvester.utils;

import com.cryptomorin.xseries.XMaterial;

// Crop block names changed with the flattening in 1.13.
public class VersionUtil {

	public static String getWheatCropName() {
		return XMaterial.supports(13) ? "WHEAT" : "CROPS";
	}

	public static String getCarrotCropName() {
		return XMaterial.supports(13) ? "CARROTS" : "CARROT";
	}

	public static String getPotatoCropName() {
		return XMaterial.supports(13) ? "POTATOES" : "POTATO";
	}

	public static String getNetherwartCropName() {
		return XMaterial.supports(13) ? "NETHER_WART" : "NETHER_WARTS";
	}

	public static String getSugarcaneCropName() {
		return XMaterial.supports(13) ? "SUGAR_CANE" : "SUGAR_CANE_BLOCK";
	}
}
