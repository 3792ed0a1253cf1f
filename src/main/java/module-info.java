/**
 * JZOS is required at compile time but optional at run time.
 */
module com.beldelia.easysmf.common {
	requires static ibmjzos;
	requires org.slf4j;
	
	exports com.beldelia.common;
	exports com.beldelia.common.interfaces;
}
