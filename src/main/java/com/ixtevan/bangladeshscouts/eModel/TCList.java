package com.ixtevan.bangladeshscouts.eModel;

/**
 * The offline payload's training centre. It is cached under "OfflineTCList" and read back as the
 * directory's TCList, so it is that class.
 */
public class TCList extends com.ixtevan.bangladeshscouts.directoryModel.TCList {
}
