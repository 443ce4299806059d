package app.cell;
import java.util.Comparator;

public class Integrator extends Base {

    private double hueStart, hueEnd, hueSpan;
    private boolean inverted;
    private double factor=.5;
    private byte mode;
    private boolean locked;
    private int count;
    private byte level;

	protected Cache cache;
    private Comparator comparator ;


    /**
     * @return the comparator
     */
    public Comparator getComparator() {
        return comparator;
    }

    /**
     * @param comparator the comparator to set
     */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }	
    
    /**
     * @return the level
     */
    public byte getLevel() {
        return level;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(byte level) {
        this.level = level;
    }    

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }    
    
    /**
     * @return the locked
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * @param locked the locked to set
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

	/**
	 * @param b the mode to set
	 */
	public void setMode(byte b) {
		mode = b;
	}

	/**
	 * @return the mode
	 */
	public byte getMode() {
		return mode;
	}

	{
		// Defaults keep hueStart above hueEnd's lower bound: a 340..360 range with a 40 span;
		// hueEnd starts at 360, which setHueEnd itself would cut to 359.
		hueStart=340;
		hueEnd=360;
		hueSpan=40;
		inverted = false;
	}
	
	// Keeps the hue within 1..359.
	public void setHueStart( int start ){
        // Below 1 the value becomes 1 either way; when Settings.clampHue is false it is stored at
        // once and the upper check is skipped, which cannot matter since 1 is under 359.
        if( start < 1 ){
            start = 1;
            if( Settings.clampHue == false ){
                this.hueStart = start;
                return;
            }
        }
        
        if( start > 359 ){
            start = 359;
        }
		this.hueStart = start;
	}
	
	// Keeps the hue within 1..359.
	public void setHueEnd( int end ){
        if( end < 1 ){
            end = 1;
            if( Settings.clampHue == false ){
                this.hueEnd = end;
                return;
            }
        }
        if( end > 359 ){
            end = 359;
        }
		this.hueEnd = end;
	}
	
    /**
     * @return the hueEnd
     */
    public int getHueEnd() {
        // Hues are kept as doubles but the setters only take ints, so this cast drops nothing set
        // through them.
        return (int)hueEnd;
    }	
	
    /**
     * @return the hueStart
     */
    public int getHueStart() {
        return (int)hueStart;
    }
	
	public void setInverted( boolean inverted ){
		this.inverted = inverted;
	}
	
	public boolean isInverted(){
		return inverted;
	}
	
	public void setFactor(double ff) {
        // Zero or negative becomes 0.05 rather than 0, so factor always stays within 0.05..1; for
        // example -3 gives 0.05 and 2.5 gives 1.
        if( ff <= 0 ){
            ff = 0.05;
        }
        if( ff > 1 ){
            ff = 1;
        }
		factor = ff;
	}

	public double getFactor() {
		return factor;
	}

    /**
     * @param hueSpan the hueSpan to set
     */
    public void setHueSpan(int hueSpan) {
        // Unlike the start and end setters, the span is stored with no range check.
        this.hueSpan = hueSpan;
    }

    /**
     * @return the hueSpan
     */
    public int getHueSpan() {
        return (int)hueSpan;
    }
}
