package com.st.st25sdk.command;

import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;

/**
 *
 * Command set that is supported by Picopass RFID HF (RFID High Frequency) tag ICs.
 *
 * This class provides all methods to build and send each command frames supported by tag ICs.
 *
 */
public class PicopassCommand implements PicopassCommandInterface
{
    /**
     * The enum constant names follow the hex literals accepted by setPicopassRfMode, not the
     * two-bit value.
     */
    public enum picopassRfMode { PICOPASS_M1M0_00_MODE, PICOPASS_M1M0_01_MODE, PICOPASS_M1M0_10_MODE, PICOPASS_M1M0_11_MODE};

    public static final byte PICOPASS_INST_HALT = 0x00;
    public static final byte PICOPASS_INST_SELECT = 0x01;
    public static final byte PICOPASS_INST_IDENTIFY = 0x0C;
    public static final byte PICOPASS_INST_PAGESEL = 0x04;
    public static final byte PICOPASS_INST_READ4BLOCK = 0x06;
    /**
     * This is the same instruction value as IDENTIFY. The two are told apart only by the extra
     * block byte that read sends.
     */
    public static final byte PICOPASS_INST_READBLOCK = 0x0C;
    public static final byte PICOPASS_INST_UPDATE = 0x07;
    public static final byte PICOPASS_INST_READCHECK = 0x08;
    public static final byte PICOPASS_INST_CHECK = 0x05;
    public static final byte PICOPASS_INST_ACTALL = 0x0A;
    public static final byte PICOPASS_INST_ACT = 0x0E;
    public static final byte PICOPASS_INST_DETECT = 0x0F;
 
    // members
    protected RFReaderInterface mReaderInterface;
    protected picopassRfMode mPicopassRfFrameMode;
    /**
     * Only bits 1..0 are used. Bit 1 is M1 and bit 0 is M0.
     */
    protected byte mM1M0Bits = 0;

    /**
    * Creates a PicopassCommand object.
    *
    * @param readerInterface : 	Provides the <code>RFReaderInterface</code> to use
    */
    public PicopassCommand(RFReaderInterface readerInterface)
    {
        mReaderInterface = readerInterface;
        // The default is mode 00 with M1M0 bits of zero.
        setPicopassRfMode((byte) 0);
    }

    public PicopassCommand(RFReaderInterface readerInterface, byte m1m0Bits)
    {
        mReaderInterface = readerInterface;
        setPicopassRfMode(m1m0Bits);
    }

    /**
    * Sets the M1 and M0 bits used to communicate with the PicoPass tag
    *
    * @param m1m0Bits : provides value of the M1 and M0 bits (0x00, 0x01, 0x10 or 0x11)
    */
    public void setPicopassRfMode(byte m1m0Bits)
    {
    	// The mode is chosen from the literal values 0x01, 0x10 and 0x11, and the stored bits
    	// follow the same digits. So 0x10 selects the 10 mode and stores bits 10, and 0x11 stores
    	// bits 11. Any other value selects mode 00.
    	if( m1m0Bits == 0x01 )
    		this.mPicopassRfFrameMode = picopassRfMode.PICOPASS_M1M0_01_MODE;
    	else if( m1m0Bits == 0x10 )
    		this.mPicopassRfFrameMode = picopassRfMode.PICOPASS_M1M0_10_MODE;
    	else if( m1m0Bits == 0x11 )
    		this.mPicopassRfFrameMode = picopassRfMode.PICOPASS_M1M0_11_MODE;
    	else
    		this.mPicopassRfFrameMode = picopassRfMode.PICOPASS_M1M0_00_MODE;

        setM1M0Bits((byte) (((m1m0Bits & 0x10) >> 3) | (m1m0Bits & 0x03)));
    }

    /**
    * Returns the M1M0 Raw values of the M1M0 tag RF mode.
    * @return byte
    */
    public byte getM1M0Bits()
    {
        return mM1M0Bits;
    }

    public picopassRfMode getPicopassRfMode()
    {
        return mPicopassRfFrameMode;
    }

    /**
     * Sets the M1M0 raw values of the M1M0 tag RF mode.
     *
     * @param value Parameter that uses two bits only (provides M1 and M0 values). Range: 0x00 to 0x03
     */
    public void setM1M0Bits(byte value)
    {
        // Masking keeps the value within 0..3 whatever the caller passes.
        mM1M0Bits = (byte)(value & 0x03);
    }

    /**
     * Formats the specific opcode byte associated to the Picopass command format.
     * <p/>
     *
     * @param opcode : code of the command
     * @param isCrcExpected : sets the G bit of the opcode byte
     * @return byte : the formated opcode byte  
     */
    protected byte formatOpcodeByte(byte opcode, boolean isCrcExpected)
    {
		// b7: parity, b6: M1, b5: M0, b4: G, b3..b0: CMD
		// b7 = b3 xor b2 xor b1 xor b0 xor G xor M0 xor M1

		byte formatedCmd = 0;

		// The G bit sits at b4 of the opcode byte.
		int crcBit = isCrcExpected ? 1 : 0;

		// tmp is the opcode shifted right by one, so tmp & 1 is opcode bit b1.
		int tmp = (int)((int)(opcode & 0xFF) >> 1);

		// parity bit, placed in b7 below
		byte comesFromXor = (byte)((byte)( ( opcode & 0x01) ^ (tmp & 0x01) ^ (( (int)((int)(opcode & 0xFF) >> 2)) & 0x01) ^ (( (int)((int)(opcode & 0xFF) >> 3)) & 0x01) ) 
				^ crcBit
				^ ((byte)(mM1M0Bits & 0x01))
				^ ((byte)(mM1M0Bits & 0x02) >> 1));
		// b7 is set when the XOR over b3..b0, G, M0 and M1 is 1, which makes the total count of
		// set bits in the byte even. For example, CHECK (0x05) with G=0 and M1M0=00 has two set
		// bits, so b7 = 0 and the byte is 0x05.
		if( comesFromXor == 1)
		{	
			// M1 goes to b6 (bit 1 shifted left by 5) and M0 goes to b5. Only the low nibble of
			// the opcode is kept.
			formatedCmd = (byte)( (byte)((crcBit<<4) & 0x10) |  (byte)(0x80)|(byte)(0x40 & (byte)(((mM1M0Bits&0x2)<<5)&0xFF )) | (byte)(0x20 & (byte)(((mM1M0Bits&0x1)<<5)&0xFF ))  | (byte)(opcode & 0x0F) );
		}
		else
		{
			formatedCmd = (byte)( (byte)((crcBit<<4) & 0x10) | (byte)(0x00 |(byte)(0x40 & (byte)(((mM1M0Bits&0x2)<<5)&0xFF )) |(byte)(0x20 & (byte)(((mM1M0Bits&0x1)<<5)&0xFF ) )| (byte)(opcode & 0x0F) ));
		}

		return formatedCmd;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_ACT} command and sends it to the RF Interface.
    * @throws STException:
    *                    <ul>
    *                    <li>{@link STException.STExceptionCode#RFREADER_NO_RESPONSE}: No communication with RF tag or Coupler during specified time-slot.</li>
    *                    <li> {@link STException.STExceptionCode#TAG_NOT_IN_THE_FIELD}: RF tag not in the field or not detected.</li>
    *                    </ul>
    */
    public void act() throws STException
    {
    	byte[] cmd = new byte[1];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_ACT, false);

        try{
        	// The response is ignored. Only errors other than no-response or tag-absent are passed
        	// on.
        	mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_act",cmd);
        }catch( STException error )
        {
            // A missing reply is tolerated for ACT, so the call succeeds even when no tag answers.
            if( ( error.getError() != STException.STExceptionCode.RFREADER_NO_RESPONSE ) &&
            		( error.getError() != STException.STExceptionCode.TAG_NOT_IN_THE_FIELD ))
	        {
	            throw error; 
            }
            else
            {
            	//Nothing to be done. 
            }
        }
        
    }

    /** 
    * Executes the {@link #PICOPASS_INST_ACTALL} command and sends it to the RF Interface.
    * @throws STException:
    *           <ul>
    *           <li>{@link STException.STExceptionCode#RFREADER_NO_RESPONSE}: No communication with RF tag or Coupler during specified time-slot.</li>
    *           <li>{@link STException.STExceptionCode#TAG_NOT_IN_THE_FIELD}: RF tag not in the field or not detected.</li>
    *           </ul>
    */ 
    public void actall() throws STException
    {
    	byte[] cmd = new byte[1];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_ACTALL, false);

        try{
        	mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_actall",cmd);
        }catch( STException error )
        {
            // A silent field is tolerated for ACTALL, so a later step decides whether a tag is
            // present.
            if( ( error.getError() != STException.STExceptionCode.RFREADER_NO_RESPONSE ) &&
            		( error.getError() != STException.STExceptionCode.TAG_NOT_IN_THE_FIELD ))
	        {
	        	throw error; 
            }
            else
            {
            	//Nothing to be done. 
            }
        }
    }

    /** 
    * Executes the {@link #PICOPASS_INST_CHECK} command and sends it to the RF Interface.
    * @param cReq : [in] request buffer.
    * @param credit : [in] credit buffer.
    * @return byte[] : the tag response.
    * @throws STException:
    *           <ul>
    *           <li>{@link STException.STExceptionCode#BAD_PARAMETER}: cReq or credit is null.</li>
    *           </ul>
    */ 
    public byte[] check(byte[] cReq, byte []credit) throws STException
    {
        byte[] captureData;
        /**
         * COMMAND => opcode(05|1byte)|cReq|credit
         */

    	if( (cReq == null ) || (credit == null) )
    	{
	    	throw new STException(STException.STExceptionCode.BAD_PARAMETER);
	    }

    	// The frame is the opcode followed by cReq and then credit, with no length checks on
    	// either part. Empty arrays are allowed.
    	byte[] cmd = new byte[1+cReq.length+credit.length];

    	cmd[0] = formatOpcodeByte(PICOPASS_INST_CHECK, false);

    	System.arraycopy(cReq,0,cmd,1,cReq.length);
    	System.arraycopy(credit,0,cmd,1+cReq.length,credit.length);
    	
        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_check",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_DETECT} command and sends it to the RF Interface.
    *
    * @return byte[] : the tag response.
    * @throws STException
    */
    public byte[] detect() throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(0F|1byte)
         */

    	byte[] cmd = new byte[1];
		
		cmd[0] = formatOpcodeByte(PICOPASS_INST_DETECT, false);			
        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_detect",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_HALT} command and sends it to the RF Interface.
    * {@link STException.STExceptionCode#RFREADER_NO_RESPONSE} and
    * {@link STException.STExceptionCode#TAG_NOT_IN_THE_FIELD} errors are ignored.
    * @throws STException
    */
    public void halt() throws STException
    {
    	byte[] cmd = new byte[1];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_HALT, false);

        try{
        	mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_halt",cmd);
        }catch( STException error )
        {
            // HALT gets no meaningful reply, so only unexpected error codes are passed on.
            if( ( error.getError() != STException.STExceptionCode.RFREADER_NO_RESPONSE ) &&
            		( error.getError() != STException.STExceptionCode.TAG_NOT_IN_THE_FIELD ))
	        {
	        	throw error; 
            }
            else
            {
            	//Nothing to be done. 
            }
        }

    }

    /** 
    * Executes the {@link #PICOPASS_INST_IDENTIFY} command and sends it to the RF Interface.
    *
    * @return byte[] : CSN or UID of the tag
    * @throws STException
    */
    public byte[] identify() throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(0C|1byte)
         */

    	byte[] cmd = new byte[1];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_IDENTIFY, false);

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_identify",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_PAGESEL} command and sends it to the RF Interface.
    * @param page : [in] page to be selected.
    * @return byte[] : the tag response.
    * @throws STException
    */
    public byte[] pagesel(byte page) throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(04|1byte)|page(1byte)
         */

    	byte[] cmd = new byte[2];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_PAGESEL, false);
        cmd[1] = page;

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_pagesel",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_READBLOCK} command and sends it to the RF Interface.
    * @param block : 1 byte index of the block to be sent back.
    *
    * @return byte[] : the tag response.
    * @throws STException
    *
    */
    public byte[] read(byte block) throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(0C|1byte)|blockIndex(1byte)
         */

    	byte[] cmd = new byte[2];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_READBLOCK, false);
        cmd[1] = block;

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_read",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_READ4BLOCK} command and sends it to the RF Interface.
    * @param block : 1 byte index of the first block to be sent back.
    *
    * @return byte[] : the tag response.
    * @throws STException
    */
    public byte[] read4(byte block) throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(06|1byte)|blockIndex(1byte)
         */

    	byte[] cmd = new byte[2];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_READ4BLOCK, false);
        cmd[1] = block;

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_read4",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_READCHECK} command and sends it to the RF Interface.
    * @param block : 1 byte Address of this block selected for read.
    * @param keyCsnCrc : value of the G bit of the opcode byte
    * @return byte[] : the tag response.
    * @throws STException
    */
    public byte[] readCheck(byte block, boolean keyCsnCrc) throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(08|1byte)|blockIndex(1byte)
         */
    	byte[] cmd = new byte[2];

        // keyCsnCrc sets the G bit, and so also changes the parity bit b7.
        cmd[0] = formatOpcodeByte(PICOPASS_INST_READCHECK, keyCsnCrc);
        cmd[1] = block;

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_readcheck",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_SELECT} command and sends it to the RF Interface.
    * @param csn : [in] CSN or UID to be selected. 
    * @return byte[] : the tag response.
    * @throws STException:
    *           <ul>
    *           <li>{@link STException.STExceptionCode#BAD_PARAMETER}: csn is null.</li>
    *           </ul>
    */
    public byte[] select(byte[] csn) throws STException
	{
        byte[] captureData;

        /**
         * COMMAND => opcode(01|1byte)|csn
         */

        if( csn == null )
    	{
    		throw new STException(STException.STExceptionCode.BAD_PARAMETER);
    	}
    	
    	byte[] cmd = new byte[1 + csn.length];

    	cmd[0] = formatOpcodeByte(PICOPASS_INST_SELECT, false);
    	// The CSN bytes are copied as given. An empty array sends the opcode alone.
    	System.arraycopy(csn,0,cmd,1,csn.length);

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_select",cmd);			

        return captureData;
    }

    /** 
    * Sends ACTALL, ACT and IDENTIFY, then selects the identified tag.
    * @return byte[] : response of the SELECT command.
    * @throws STException
    */
    public byte[] selectPicopassTag() throws STException
	{
		// The order ACTALL, ACT, IDENTIFY matters, because the CSN returned by IDENTIFY is the one
		// passed to SELECT. The first two steps raise no error when nothing answers.
		actall();
		act();
		// The full IDENTIFY response is used as the CSN without trimming.
		return select(identify());
	}
    

    /** 
    * Executes the {@link #PICOPASS_INST_UPDATE} command and sends it to the RF Interface.
    * @param blockIndex : [in] index of the block to be updated.
    * @param initValue : [in] Byte array, initialization of the page block.
    * @return byte[] : the tag response.
    * @throws STException:
    *           <ul>
    *           <li>{@link STException.STExceptionCode#BAD_PARAMETER}: initValue is null.</li>
    *           </ul>
    */
    public byte[] update(byte blockIndex, byte[] initValue) throws STException
	{
        byte[] captureData;

        /**
         * COMMAND => opcode(07|1byte)|blockIndex(1byte)|initValue
		*/
        if( initValue == null )
    	{
    		throw new STException(STException.STExceptionCode.BAD_PARAMETER);
    	}
    	
    	byte[] cmd = new byte[2+initValue.length];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_UPDATE, false);
    	cmd[1] = blockIndex;

    	// initValue goes after the block index with no length check.
    	System.arraycopy(initValue,0,cmd,2,initValue.length);

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_update",cmd);			

        return captureData;
    }

    /** 
    * Executes the {@link #PICOPASS_INST_UPDATE} command and sends it to the RF Interface.
    * @param blockIndex : [in] Index of the page block.
    * @param initValue : [in] Initialization of the page block.
    * @param mac : [in] MAC appended after initValue.
    * @return byte[] : the tag response.
    * @throws STException:
    *           <ul>
    *           <li>{@link STException.STExceptionCode#BAD_PARAMETER}: initValue or mac is null.</li>
    *           </ul>
    */
    public byte[] update(byte blockIndex, byte[] initValue, byte[] mac) throws STException
    {
        byte[] captureData;

        /**
         * COMMAND => opcode(07|1byte)|blockIndex(1byte)|initValue|mac
         */
    	if( (initValue == null )|| (mac == null) )
    	{
    		throw new STException(STException.STExceptionCode.BAD_PARAMETER);
    	}

    	byte[] cmd = new byte[2+initValue.length+mac.length];

        cmd[0] = formatOpcodeByte(PICOPASS_INST_UPDATE, false);
    	cmd[1] = blockIndex;

    	System.arraycopy(initValue,0,cmd,2,initValue.length);

    	// The MAC is appended right after initValue. Both null checks above run before any
    	// allocation.
    	System.arraycopy(mac,0,cmd,2+initValue.length,mac.length);

        captureData = mReaderInterface.transceive(mPicopassRfFrameMode,"picopass_update",cmd);

        return captureData;
    }

}
