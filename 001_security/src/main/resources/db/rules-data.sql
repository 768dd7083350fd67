-- Sample rows of the application tables the access rules of 002_impl read
-- (run with H2's RunScript after security-schema.sql; running it again resets them).
-- Users and roles are those of policy/sample-policy.xml.

DELETE FROM CSR_ACCT_SEG;
DELETE FROM GROUP_AMOUNT;
DELETE FROM GROUP_VALUE;
DELETE FROM ACCOUNT_SEGMENT;

-- Account segments a CSR may reach (BPDataSegmentRule; IS_CSR_DEFAULT = 1: the default one)
INSERT INTO CSR_ACCT_SEG (CSR_NAME, ACCT_SEG_ID, IS_CSR_DEFAULT) VALUES ('arborsv', 2, 1);
INSERT INTO CSR_ACCT_SEG (CSR_NAME, ACCT_SEG_ID, IS_CSR_DEFAULT) VALUES ('arborsv', 3, 0);
INSERT INTO CSR_ACCT_SEG (CSR_NAME, ACCT_SEG_ID, IS_CSR_DEFAULT) VALUES ('csr2', 5, 1);

-- Highest amount of a group (role) per module and currency (BPGroupAmountRule:
-- module 0 adjustment, 1 refund, 3 NRC negative amount; currency 840 USD, 978 EUR)
INSERT INTO GROUP_AMOUNT (MODULE_NAME, GROUP_NAME, CURRENCY_CODE, MAX_AMOUNT) VALUES (0, 'CSR', 840, 500);
INSERT INTO GROUP_AMOUNT (MODULE_NAME, GROUP_NAME, CURRENCY_CODE, MAX_AMOUNT) VALUES (0, 'CSR', 978, 400);
INSERT INTO GROUP_AMOUNT (MODULE_NAME, GROUP_NAME, CURRENCY_CODE, MAX_AMOUNT) VALUES (1, 'CSR', 840, 200);
INSERT INTO GROUP_AMOUNT (MODULE_NAME, GROUP_NAME, CURRENCY_CODE, MAX_AMOUNT) VALUES (3, 'CSR', 840, 100);
INSERT INTO GROUP_AMOUNT (MODULE_NAME, GROUP_NAME, CURRENCY_CODE, MAX_AMOUNT) VALUES (0, 'Supervisor', 840, 5000);

-- Account key ranges a role may reach (RemoteDataSegmentRule)
INSERT INTO GROUP_VALUE (GV_ROLE_NAME, GV_START_KEY, GV_END_KEY) VALUES ('Supervisor', 1, 1000);
INSERT INTO GROUP_VALUE (GV_ROLE_NAME, GV_START_KEY, GV_END_KEY) VALUES ('CSR', 1, 100);

-- Account segments of a user per role (RemoteDataSegmentRule.getRuleParameters)
INSERT INTO ACCOUNT_SEGMENT (AG_USER_ID, AG_SEGMENT_ID, GV_ROLE_NAME) VALUES ('arborsv', 2, 'CSR');
INSERT INTO ACCOUNT_SEGMENT (AG_USER_ID, AG_SEGMENT_ID, GV_ROLE_NAME) VALUES ('csr2', 5, 'CSR');
INSERT INTO ACCOUNT_SEGMENT (AG_USER_ID, AG_SEGMENT_ID, GV_ROLE_NAME) VALUES ('supervisor', 1, 'Supervisor');

COMMIT;
