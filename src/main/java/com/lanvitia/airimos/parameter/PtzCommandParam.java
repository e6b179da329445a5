/*
 * Packs one PTZ command for a camera, holding a command code chosen from PTZ_CMD and two speed
 * values, all stored as given without checks.
 */
package com.lanvitia.airimos.parameter;

public class PtzCommandParam {

    private String mCameraCode = "";
    /**
     * The empty constructor leaves this at 0, which matches no PTZ_CMD value.
     */
    private int mCmd;
    /**
     * Speeds are plain ints, and no range limit is enforced here.
     */
    private int mSpeed1;
    private int mSpeed2;

    public PtzCommandParam() {}

    public PtzCommandParam(String CameraCode, int Cmd, int Speed1, int Speed2){
        this.mCameraCode = CameraCode;
        this.mCmd = Cmd;
        this.mSpeed1 = Speed1;
        this.mSpeed2 = Speed2;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setCameraCode(String mCameraCode) {
        this.mCameraCode = mCameraCode;
    }

    public int getCmd() {
        return mCmd;
    }

    public void setCmd(int mCmd) {
        this.mCmd = mCmd;
    }

    public int getSpeed1() {
        return mSpeed1;
    }

    public void setSpeed1(int mSpeed1) {
        this.mSpeed1 = mSpeed1;
    }

    public int getSpeed2() {
        return mSpeed2;
    }

    public void setSpeed2(int mSpeed2) {
        this.mSpeed2 = mSpeed2;
    }


    /**
     * Each move code has a stop code exactly one lower: PANLEFT 0x504 is stopped by PANLEFTSTOP
     * 0x503. The high byte groups the codes: 0x3 zoom, 0x4 tilt, 0x5 pan, 0x7 left diagonals and
     * 0x8 right diagonals.
     */
    public static final class PTZ_CMD
    {
        public static final int PANLEFT			    =	0x504;
        public static final int PANRIGHT			=	0x502;
        public static final int TILTUP			    =	0x402;
        public static final int TILTDOWN			=	0x404;
        public static final int ZOOMTELE			=	0x302;
        public static final int ZOOMWIDE			=	0x304;
        /**
         * ALLSTOP sits alone in the 0x9 group and does not pair with a move code.
         */
        public static final int ALLSTOP				=	0x901;

        public static final int  PANLEFTSTOP		=	0x503;
        public static final int  PANRIGHTSTOP		=	0x501;
        public static final int  TILTUPSTOP		    =	0x401;
        public static final int  TILTDOWNSTOP 		=	0x403;
        public static final int  ZOOMTELESTOP		=	0x301;
        public static final int  ZOOMWIDESTOP		=	0x303;

        public static final int  LEFTUP		   	 	=	0x702;
        public static final int  LEFTDOWN		  	=	0x704;
        public static final int  RIGHTUP	  		=	0x802;
        public static final int  RIGHTDOWN		   	=	0x804;

        public static final int  LEFTUPSTOP		   	 =	0x701;
        public static final int  LEFTDOWNSTOP		 =	0x703;
        public static final int  RIGHTUPSTOP	  	 =	0x801;
        public static final int  RIGHTDOWNSTOP		 =	0x803;
    }
}
