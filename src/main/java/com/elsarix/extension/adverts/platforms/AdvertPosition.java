package com.elsarix.extension.adverts.platforms;

import android.graphics.Rect;

/**
 * Where a banner goes: its x and y margins, and its alignment as the banners' numbers
 * (vertical: 1 top, 2 bottom, 5 middle; horizontal: 3 left, 4 right, 5 centre; 0 none).
 */
public class AdvertPosition
{

	public int x;
	public int y;
	public int verticalAlign;
	public int horizontalAlign;


	public AdvertPosition( Rect size, String verticalAlign, String horizontalAlign )
	{
		this.x = size.left;
		this.y = size.top;
		this.verticalAlign = "top".equals( verticalAlign ) ? 1
				: "bottom".equals( verticalAlign ) ? 2
				: "middle".equals( verticalAlign ) ? 5 : 0;
		this.horizontalAlign = "left".equals( horizontalAlign ) ? 3
				: "right".equals( horizontalAlign ) ? 4
				: "centre".equals( horizontalAlign ) ? 5 : 0;
	}

}
