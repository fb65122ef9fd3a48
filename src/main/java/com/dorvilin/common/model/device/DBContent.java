package com.dorvilin.common.model.device;

/**
 * Database form of a device record (see DataJSONModel.toDBContent).
 */
public class DBContent {
}
