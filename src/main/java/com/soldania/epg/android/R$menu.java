package com.soldania.epg.android;

/**
 * Menu resource handles, type byte 0x0d, passed to MenuInflater.inflate.
 */
public final class R$menu {

	public final static int menu_function = 0x7f0d0000;

	public final static int option_menu = 0x7f0d0001;

}
