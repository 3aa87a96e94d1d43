package com.jalletec.database;

public final class R {	
	public static final class string {
	    public static final int app_name=0x7f080050;		
	    public static final int google_app_id=0x7f080064;	    
	}	
}
