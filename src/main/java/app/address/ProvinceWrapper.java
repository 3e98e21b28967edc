package app.address;

/**
 * Holds one province fragment in a final field that cannot be reassigned after construction.
 */
public final class ProvinceWrapper{

	public final ManufactureAddressFragment province;


	public ProvinceWrapper(ManufactureAddressFragment province){
		this.province = province;
	}

	/** The address form the province list reports a pick to. */
	public ManufactureAddressFragment getFragment(){
		return province;
	}

}
