package com.ixtevan.bangladeshscouts.directoryModel;

/**
 * Element type of the Paper list "testmodeldata" that UpazilaOfficeFragment reads and logs.
 */
public class TestModel {
}
